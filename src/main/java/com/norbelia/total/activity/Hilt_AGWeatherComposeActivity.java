/*
 * Base class that adds Hilt field injection and ViewModel support to AGWeatherComposeActivity on
 * top of AGBaseActivity. The constructor installs a context listener that calls inject one time.
 * inject takes the component from the lazily made ActivityComponentManager, casts it to
 * WeatherComposeActivityInjector and injects this activity. The same manager provides the
 * saved-state holder after super.onCreate, and onDestroy clears it.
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

public abstract class Hilt_AGWeatherComposeActivity extends AGBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock for the double-checked creation in componentManager only, so concurrent first calls
     * build a single manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager sees a complete value.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the injector call, so inject runs its body once, even when that first run throws.
     */
    private boolean injected = false;
    /**
     * Stays null until initSavedStateHandleHolder sets it after onCreate; onDestroy reads it.
     */
    private SavedStateHandleHolder lifecycleHolder;

    /**
     * The listener fires during super.onCreate, so injection precedes initSavedStateHandleHolder and subclass
     * onCreate code.
     */
    Hilt_AGWeatherComposeActivity() {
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
     * Only for a GeneratedComponentManager application; otherwise lifecycleHolder stays null, which onDestroy checks.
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
     * Only the first call reaches createComponentManager, and afterwards the stored instance is
     * returned. The second check under the lock covers a manager that another thread built while
     * this one waited.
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
     * Hook that componentManager calls once to produce the manager bound to this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Throws ClassCastException unless this object is an AGWeatherComposeActivity and the
     * component implements WeatherComposeActivityInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WeatherComposeActivityInjector) generatedComponent()).injectWeatherComposeActivity(
                    (AGWeatherComposeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the base default factory in Hilt's activity factory, which keeps it as the delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Passes through componentManager, so it creates the manager if none exists yet.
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
        // Null when the application is not a GeneratedComponentManager, so clear runs only on a
        // holder that was actually assigned.
        if (lifecycleHolder != null) {
            lifecycleHolder.clear();
        }
    }
}
