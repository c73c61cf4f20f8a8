/*
 * Interface installed in Hilt's ActivityComponent with one method that injects an
 * AGLanguageComposeActivity instance.
 */
package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface LanguageComposeActivityInjector {

    void injectLanguageComposeActivity(AGLanguageComposeActivity activity);

}
