/*
 * Fills the dependency fields of an App object: four DispatchingAndroidInjector fields (one each
 * for activities, fragments, services and broadcast receivers) plus a NewsSync and a HealthSync.
 * Six providers are stored when the injector is built. injectMembers takes one value from each
 * provider and passes it to a matching static setter, which writes the field directly. The static
 * setters can also be called on their own to set a single field without building a
 * MembersInjector.
 */
package com.teltatro.chamkasupplier.application;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.teltatro.chamkasupplier.sync.priv.HealthSync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * The providers are only stored here. Their get() is first called inside injectMembers, so a
   * provider that throws shows up then and not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<NewsSync> newsSyncProvider;

  private final Provider<HealthSync> healthSyncProvider;

  /**
   * No argument is checked. A null provider only fails, with NullPointerException, when
   * injectMembers calls get() on it.
   */
  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<NewsSync> newsSyncProvider,
      Provider<HealthSync> healthSyncProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.newsSyncProvider = newsSyncProvider;
    this.healthSyncProvider = healthSyncProvider;
  }

  /**
   * Static entry point that returns exactly what the public constructor builds, with no extra
   * checks or caching.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<NewsSync> newsSyncProvider,
      Provider<HealthSync> healthSyncProvider) {
    return new App_MembersInjector(
        activityInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        broadcastReceiverInjectorProvider,
        newsSyncProvider,
        healthSyncProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Assigns in a fixed order: activity, fragment, service, receiver, news sync, health sync. If
    // one provider's get() throws, the fields before it are already set and the ones after it keep
    // their old values. Every call asks each provider again, so injecting the same App twice can
    // replace fields with new objects unless the providers cache.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectNewsSync(instance, newsSyncProvider.get());
    injectHealthSync(instance, healthSyncProvider.get());
  }

  /**
   * The setters assign App's fields from this package, so those fields cannot be private. Each
   * value is stored as given, null included.
   */
  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(
      App instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectServiceInjector(
      App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectBroadcastReceiverInjector(
      App instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  /**
   * The two sync fields are set the same way as the four injectors, with no check on the value
   * passed in.
   */
  public static void injectNewsSync(App instance, NewsSync newsSync) {
    instance.newsSync = newsSync;
  }

  public static void injectHealthSync(App instance, HealthSync healthSync) {
    instance.healthSync = healthSync;
  }
}
