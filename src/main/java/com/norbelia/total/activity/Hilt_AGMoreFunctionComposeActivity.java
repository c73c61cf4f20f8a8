package com.norbelia.total.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import cd.b_2;
import cd.c;

import com.norbelia.total.activity.base.AGBaseActivity;

public abstract class Hilt_AGMoreFunctionComposeActivity extends AGBaseActivity implements c {

    /**
     * Guards only the first creation of componentManager; nothing else locks on it.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unsynchronized null check in getComponentManager sees a fully built value.
     */
    private volatile yc.a_2 componentManager;
    /**
     * Set before the injector call, so inject() does its work at most once per instance.
     */
    private boolean injected = false;
    private yc.f_2 lifecycleHolder;

    /**
     * The listener fires inside super.onCreate, so injection comes before injectIfNeeded and
     * subclass onCreate code.
     */
    Hilt_AGMoreFunctionComposeActivity() {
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
     * Only for a b_2 application; otherwise lifecycleHolder stays null and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            lifecycleHolder = getComponentManager().b();
            if (lifecycleHolder.b()) {
                lifecycleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: at most one createComponentManager() call per instance.
     */
    public final yc.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected yc.a_2 createComponentManager() {
        return new yc.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MoreFunctionComposeActivityInjector) h()).injectMoreFunctionComposeActivity(
                    (AGMoreFunctionComposeActivity) cd.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xc.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHolder != null) {
            lifecycleHolder.a();
        }
    }
}
