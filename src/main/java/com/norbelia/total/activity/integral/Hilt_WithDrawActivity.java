package com.norbelia.total.activity.integral;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import cd.b_2;
import cd.c;
import cd.e_2;

import com.norbelia.total.activity.base.AGBaseActivity;

import yc.f_2;

/**
 * Base for WithDrawActivity that ties field injection to the activity lifecycle.
 */
public abstract class Hilt_WithDrawActivity extends AGBaseActivity implements c {
  private final Object lock = new Object();

  private f_2 savedStateHandleHolder;

  private volatile yc.a_2 componentManager;

  private boolean injected = false;

  Hilt_WithDrawActivity() {
    super();
    // Registered here so injection runs once a context exists, before subclass onCreate code uses
    // injected fields.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final yc.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Rechecked under the lock so only one manager is created; volatile makes the unlocked
        // check see it fully built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager of this activity.
   */
  protected yc.a_2 createComponentManager() {
    return new yc.a_2(this);
  }

  protected void inject() {
    // Guards against injecting twice if inject is called again.
    if (!injected) {
      injected = true;
      ((WithDrawActivityInjector) h()).injectWithDrawActivity((WithDrawActivity) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check in initSavedStateHandleHolder failed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
