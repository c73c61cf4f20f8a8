package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGFeedBackRepository;

/**
 * A new view model comes back from every get call, with the provider queried each time.
 */
public final class AGFeedBackViewModel_Factory implements he.a_2 {
  private final he.a_2 repositoryProvider;

  public AGFeedBackViewModel_Factory(he.a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AGFeedBackViewModel get() {
    // The cast fails with ClassCastException unless the provider yields an AGFeedBackRepository.
    return newInstance((AGFeedBackRepository) repositoryProvider.get());
  }

  public static AGFeedBackViewModel_Factory create(he.a_2 repositoryProvider) {
    return new AGFeedBackViewModel_Factory(repositoryProvider);
  }

  public static AGFeedBackViewModel newInstance(AGFeedBackRepository repository) {
    return new AGFeedBackViewModel(repository);
  }
}
