/*
 * Base class that adds Hilt field injection and ViewModel support to AGPersonalInformationActivity
 * on top of AGBaseActivity. A context listener registered in the constructor calls inject a single
 * time. inject fetches the component from the lazily created ActivityComponentManager, casts it to
 * PersonalInformationActivityInjector and hands over this activity. The same manager supplies the
 * saved-state holder after super.onCreate, and onDestroy clears that holder.
 */
package com.norbelia.total.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.norbelia.total.activity.base.AGBaseActivity;

public abstract class Hilt_AGPersonalInformationActivity extends AGBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards only the double-checked creation in componentManager, so racing first calls produce a
     * single manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager never sees a half-built value.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Flipped to true before injection runs, so repeat calls to inject do nothing, even after a
     * failed first attempt.
     */
    private boolean injected = false;
    /**
     * Stays null until initSavedStateHandleHolder sets it after onCreate; onDestroy checks it.
     */
    private SavedStateHandleHolder lifecycleHolder;

    /**
     * The listener runs during super.onCreate, so fields are injected before initSavedStateHandleHolder and
     * subclass onCreate code.
     */
    Hilt_AGPersonalInformationActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Skipped unless the application is a GeneratedComponentManager; lifecycleHolder then stays null, which onDestroy
     * checks.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHolder = componentManager().getSavedStateHandleHolder();
            if (lifecycleHolder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the manager at most once through createComponentManager and returns the same
     * instance afterwards. The null check is repeated under the lock in case another thread
     * created the manager while this one was blocked.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook that componentManager calls once to create the manager bound to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Throws ClassCastException if this object is not an AGPersonalInformationActivity or the
     * component does not implement PersonalInformationActivityInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PersonalInformationActivityInjector) generatedComponent()).injectPersonalInformationActivity(
                    (AGPersonalInformationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt's activity factory wraps the base default factory, which is kept as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Delegates to componentManager, so it creates the manager if nothing has done so yet.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an application that is not a GeneratedComponentManager, where no
        // holder was assigned.
        if (lifecycleHolder != null) {
            lifecycleHolder.clear();
        }
    }
}
