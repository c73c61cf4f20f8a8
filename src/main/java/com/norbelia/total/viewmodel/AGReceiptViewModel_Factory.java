/*
 * Builds AGReceiptViewModel objects for Dagger: the factory stores a Provider of
 * AGReceiptRepository, and each get call takes a repository from it and passes it to the
 * constructor through the static newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGReceiptRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGReceiptViewModel_Factory implements Provider<AGReceiptViewModel> {
  private final Provider<AGReceiptRepository> mRepositoryProvider;

  public AGReceiptViewModel_Factory(Provider<AGReceiptRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGReceiptViewModel get() {
    // A fresh view model is made each call; whether the repository is shared depends on how the
    // injected provider is scoped.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGReceiptViewModel_Factory create(
      Provider<AGReceiptRepository> mRepositoryProvider) {
    return new AGReceiptViewModel_Factory(mRepositoryProvider);
  }

  public static AGReceiptViewModel newInstance(AGReceiptRepository mRepository) {
    return new AGReceiptViewModel(mRepository);
  }
}
