/*
 * Base class that adds Hilt field injection and ViewModel support to AGShareGetVipActivity on top
 * of AGBaseActivity. The constructor adds a context listener that calls inject once. inject takes
 * the component from a lazily created ActivityComponentManager, casts it to
 * ShareGetVipActivityInjector and injects this activity. After super.onCreate the saved-state
 * holder comes from the same manager, and onDestroy clears it.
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

public abstract class Hilt_AGShareGetVipActivity extends AGBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock used only for double-checked creation in componentManager, so concurrent first calls
     * yield a single manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager sees a complete value.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the injector runs, so inject acts at most once, even if that first attempt
     * throws.
     */
    private boolean injected = false;
    /**
     * Null until initSavedStateHandleHolder assigns it after onCreate; onDestroy reads it.
     */
    private SavedStateHandleHolder lifecycleHolder;

    /**
     * The listener fires within super.onCreate, so injection precedes initSavedStateHandleHolder and subclass
     * onCreate code.
     */
    Hilt_AGShareGetVipActivity() {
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
     * Only for a GeneratedComponentManager application; otherwise lifecycleHolder stays null and onDestroy skips it.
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
     * createComponentManager runs only on the first call and every call returns the same instance.
     * The inner null check inside the lock covers a manager built by another thread during the
     * wait.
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
     * Hook that componentManager calls once to make the manager tied to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Fails with ClassCastException unless this object is an AGShareGetVipActivity and the
     * component implements ShareGetVipActivityInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ShareGetVipActivityInjector) generatedComponent()).injectShareGetVipActivity(
                    (AGShareGetVipActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the base default factory in Hilt's activity factory, keeping the base factory as the
     * delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Routed through componentManager, so a first call here also creates the manager.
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
        // A holder is assigned only for a GeneratedComponentManager application, so the null check
        // covers every other case.
        if (lifecycleHolder != null) {
            lifecycleHolder.clear();
        }
    }
}
