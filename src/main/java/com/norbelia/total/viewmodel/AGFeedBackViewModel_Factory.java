/*
 * Builds an AGFeedBackViewModel on demand: get() takes an AGFeedBackRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGFeedBackRepository;

public final class AGFeedBackViewModel_Factory implements Provider {
  /**
   * Raw provider; its result is type-checked only by the cast in get(), which throws
   * ClassCastException on a mismatch.
   */
  private final Provider repositoryProvider;

  public AGFeedBackViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AGFeedBackViewModel get() {
    return newInstance((AGFeedBackRepository) repositoryProvider.get());
  }

  public static AGFeedBackViewModel_Factory create(Provider repositoryProvider) {
    return new AGFeedBackViewModel_Factory(repositoryProvider);
  }

  public static AGFeedBackViewModel newInstance(AGFeedBackRepository repository) {
    return new AGFeedBackViewModel(repository);
  }
}
