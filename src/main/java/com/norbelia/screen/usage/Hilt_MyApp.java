/*
 * Builds the application's Hilt component and injects the application object at most once. The
 * component manager holds a supplier that builds AppComponent with this application as its context
 * module, and generatedComponent reaches it through componentManager. onCreate injects before
 * super.onCreate, so a subclass that calls super.onCreate first has its fields injected before the
 * rest of its own onCreate runs.
 */
package com.norbelia.screen.usage;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyApp extends MultiDexApplication implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){
        @Override
        public Object get(){
            return AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this))
                    .build();
        }
    }
    );

    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so any later call, even one made during injection,
            // does nothing.
            injected = true;
            ((injection.MyAppInjector) generatedComponent()).injectMyApp(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
