package com.norbelia.total.viewmodel;

import android.app.Application;

import com.norbelia.total.repository.AGFeedBackRepository;

public final class QiNiuServiceViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  private final he.a_2 contextProvider;

  /**
   * The argument order is repository, then context. Both have one type, so a swap compiles and
   * fails only at the casts in get().
   */
  public QiNiuServiceViewModel_Factory(he.a_2 mRepositoryProvider,
      he.a_2 contextProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A new instance is built on each call. The context provider must yield an Application.
   */
  @Override
  public QiNiuServiceViewModel get() {
    return newInstance((AGFeedBackRepository) mRepositoryProvider.get(), (Application) contextProvider.get());
  }

  public static QiNiuServiceViewModel_Factory create(
      he.a_2 mRepositoryProvider, he.a_2 contextProvider) {
    return new QiNiuServiceViewModel_Factory(mRepositoryProvider, contextProvider);
  }

  public static QiNiuServiceViewModel newInstance(AGFeedBackRepository mRepository,
      Application context) {
    return new QiNiuServiceViewModel(mRepository, context);
  }
}
