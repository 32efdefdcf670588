/*
 * Fills the three dependencies a SampleFragment inherits from its base fragment. The fragment has
 * no fields of its own to set, so injectMembers calls get once on each stored provider and passes
 * each result to BaseFragment_MembersInjector.
 */
package com.teltatro.chamkasupplier.ui.newsfeed;

import com.teltatro.chamkasupplier.ui.base.BaseFragment_MembersInjector;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the other injectors in this package, it has no static per-field setters, because every
 * field it fills is written through BaseFragment_MembersInjector.
 */
public final class SampleFragment_MembersInjector implements MembersInjector<SampleFragment> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptographyProvider;

  public SampleFragment_MembersInjector(
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptographyProvider) {
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptographyProvider = secureCryptographyProvider;
  }

  public static MembersInjector<SampleFragment> create(
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptographyProvider) {
    return new SampleFragment_MembersInjector(
        appManagerProvider, networkManagerProvider, secureCryptographyProvider);
  }

  /**
   * Each call fetches values again, so injecting the same fragment twice replaces all three fields
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(SampleFragment instance) {
    BaseFragment_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseFragment_MembersInjector.injectSecureCryptography(instance, secureCryptographyProvider.get());
  }
}
