package com.norbelia.screen.usage;

import androidx.multidex.MultiDexApplication;

import cd.c;

import yc.d_2;
import yc.e_2;

public abstract class Hilt_MyApp extends MultiDexApplication implements c {

    private final d_2 componentManager = new d_2(new e_2(){
        @Override
        public Object get(){
            return AppComponent.builder()
                    .applicationContextModule(new zc.a_2(Hilt_MyApp.this))
                    .build();
        }
    }
    );

    private boolean injected = false;

    public final d_2 getComponentManager() {
        return componentManager;
    }

    /**
     * Runs injection at most once; the flag is set before injecting, so a repeat call made during
     * injection does nothing.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((injection.MyAppInjector) h()).injectMyApp((MyApp) cd.e_2.a(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public void onCreate() {
        // Injection must come before super.onCreate, so MyApp's startup code already sees its
        // injected fields.
        injectIfNecessary();
        super.onCreate();
    }
}
