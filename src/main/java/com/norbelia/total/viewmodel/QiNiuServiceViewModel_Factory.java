/*
 * Produces QiNiuServiceViewModel for injection from two providers, one yielding an
 * AGFeedBackRepository and one yielding an Application. get() resolves both on every call and
 * hands them to newInstance, which runs the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import android.app.Application;

import com.norbelia.total.repository.AGFeedBackRepository;

public final class QiNiuServiceViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  /**
   * Despite its name, this provider must supply an Application, because get() casts its result to
   * that type.
   */
  private final Provider contextProvider;

  public QiNiuServiceViewModel_Factory(Provider mRepositoryProvider,
      Provider contextProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QiNiuServiceViewModel get() {
    return newInstance((AGFeedBackRepository) mRepositoryProvider.get(), (Application) contextProvider.get());
  }

  public static QiNiuServiceViewModel_Factory create(
      Provider mRepositoryProvider, Provider contextProvider) {
    return new QiNiuServiceViewModel_Factory(mRepositoryProvider, contextProvider);
  }

  public static QiNiuServiceViewModel newInstance(AGFeedBackRepository mRepository,
      Application context) {
    return new QiNiuServiceViewModel(mRepository, context);
  }
}
