/*
 * Builds the app's object graph and injects its Android parts. A Builder collects three modules,
 * and the constructor fills every provider field once. inject(App) gives the App four dispatching
 * injectors that share one class-keyed map of subcomponent builders. When one of those injectors
 * is later asked to inject a receiver, service, activity or fragment, it looks up the object's
 * runtime class, takes a fresh builder, seeds and builds a subcomponent for that one object, and
 * the subcomponent sets the object's fields. Managers, the bus and the receivers are cached per
 * component, while repos, syncs, presenters and the database come from their modules again on
 * every use.
 */
package com.teltatro.chamkasupplier.application.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.teltatro.chamkasupplier.application.App;
import com.teltatro.chamkasupplier.application.App_MembersInjector;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideBannerRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideDatabaseFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideEmotionRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideFarmerOrderRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideHealthCategoryRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideHealthRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideUserRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideCategoryRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideCommodityRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideNewsRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule_ProvideProductRepoFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideAppManagerFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideApplicationContextFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideBannerSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideCategorySyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideCommoditySyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideConnectivityReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideCryptographyManagerFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideFarmerOrderDetailPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideFarmerOrderSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideFeedByCatePresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideHealthCategorySyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideHealthPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideHealthSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideLoadingIndicatorFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideMainPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideNetworkManagerFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideNewsFeedDetailPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideNewsFeedPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideNewsSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvidePermissionManagerFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvidePrivateSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideProductSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideRxBusFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideSharedDataFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideVerifyPresenterFactory;
import com.teltatro.chamkasupplier.application.di.module.AppModule_ProvideWeatherSyncFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvideAlarmServiceStatusReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvidePrivateSyncStateReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvidePublicSyncStateReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvideRainForecastAlarmReceiverFactory;
import com.teltatro.chamkasupplier.application.di.module.ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideBirthDateActivity.BirthDateActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideEnterPasswordActivity.EnterPasswordActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideFarmerOrderActivity.FarmerOrderActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideFarmerOrderDetailActivity.FarmerOrderDetailActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideForgotPasswordActivity.ForgotPasswordActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideGenderActivity.GenderActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideHealthActivity.HealthActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideMainActivity.MainActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideNewPasswordActivity.NewPasswordActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideNewPhoneActivity.NewPhoneActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideNewProductActivity.NewProductActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideNewsFeedActivity.NewsFeedActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideNewsFeedDetailActivity.NewsFeedDetailActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvidePdfViewerActivity.PdfViewerActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideProductActivity.ProductActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideProfileActivity.ProfileActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideSignInActivity.SignInActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideSplashActivity.SplashActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideTermConditionActivity.TermConditionActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideVerifyActivity.VerifyActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideVideoChatActivity.VideoChatActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideViewMapDeliveryFarmerOrderActivity.ViewMapDeliveryFarmerOrderActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideViewQRActivity.ViewQRActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider_ProvideWeatherActivity.WeatherActivitySubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvideAlarmServiceStatusReceiver.AlarmServiceStatusReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvideConnectivityReceiver.ConnectivityReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvideCurrentWeatherReceiver.CurrentWeatherAlarmReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvidePrivateSyncStateReceiver.PrivateSyncStateReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvidePublicSyncStateReceiver.PublicSyncStateReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvideRainForecastAlarmReceiver.RainForecastAlarmReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider_ProvideWeatherSyncReceiver.WeatherSyncAlarmReceiverSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.FragmentProvider_ProvideSampleFragment.SampleFragmentSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.FragmentProvider_ProvideFeedByCategoryFragment.FeedByCategoryFragmentSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider_ProvideAlarmServiceStatusService.AlarmServiceStatusServiceSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider_ProvideAppAlarmService.AppAlarmServiceSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider_ProvideConnectivityService.ConnectivityServiceSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider_ProvidePrivateSyncStateService.PrivateSyncStateServiceSubcomponent;
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider_ProvidePublicSyncStateService.PublicSyncStateServiceSubcomponent;
import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo;
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo;
import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.service.ConnectivityReceiver;
import com.teltatro.chamkasupplier.service.ConnectivityReceiver_MembersInjector;
import com.teltatro.chamkasupplier.service.ConnectivityService;
import com.teltatro.chamkasupplier.service.ConnectivityService_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService;
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver;
import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver;
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver;
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver;
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService;
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver;
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService;
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService_MembersInjector;
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver;
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateService;
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateService_MembersInjector;
import com.teltatro.chamkasupplier.sync.WeatherSync;
import com.teltatro.chamkasupplier.sync.priv.BannerSync;
import com.teltatro.chamkasupplier.sync.priv.CategorySync;
import com.teltatro.chamkasupplier.sync.priv.CommoditySync;
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync;
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync;
import com.teltatro.chamkasupplier.sync.priv.HealthSync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.sync.priv.PrivateSync;
import com.teltatro.chamkasupplier.sync.priv.ProductSync;
import com.teltatro.chamkasupplier.ui.ForgotPasswordActivity;
import com.teltatro.chamkasupplier.ui.PdfViewerActivity;
import com.teltatro.chamkasupplier.ui.ProfileActivity;
import com.teltatro.chamkasupplier.ui.ProfileActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.SignInActivity;
import com.teltatro.chamkasupplier.ui.SignInActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.SplashActivity;
import com.teltatro.chamkasupplier.ui.TermConditionActivity;
import com.teltatro.chamkasupplier.ui.VideoChatActivity;
import com.teltatro.chamkasupplier.ui.ViewQRActivity;
import com.teltatro.chamkasupplier.ui.WeatherActivity;
import com.teltatro.chamkasupplier.ui.WeatherActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.base.BaseFragment_MembersInjector;
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity;
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity;
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.health.HealthActivity;
import com.teltatro.chamkasupplier.ui.health.HealthActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.health.HealthPresenter;
import com.teltatro.chamkasupplier.ui.home.MainActivity;
import com.teltatro.chamkasupplier.ui.home.MainActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.home.MainPresenter;
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment;
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment_MembersInjector;
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryPresenter;
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity;
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedPresenter;
import com.teltatro.chamkasupplier.ui.newsfeed.SampleFragment;
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity;
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailPresenter;
import com.teltatro.chamkasupplier.ui.sale.NewProductActivity;
import com.teltatro.chamkasupplier.ui.sale.NewProductActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.sale.ProductActivity;
import com.teltatro.chamkasupplier.ui.sale.ProductActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.update.BirthDateActivity;
import com.teltatro.chamkasupplier.ui.update.EnterPasswordActivity;
import com.teltatro.chamkasupplier.ui.update.GenderActivity;
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity;
import com.teltatro.chamkasupplier.ui.update.NewPhoneActivity;
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity;
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity_MembersInjector;
import com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order.ViewMapDeliveryFarmerOrderActivity;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;
import com.teltatro.chamkasupplier.util.shared.SharedData;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * rawtypes covers the raw (Provider) casts in the class-keyed map, which turn each typed builder
 * provider into the map's value type.
 */
@SuppressWarnings({
    "rawtypes",
    "StaticMethodOnlyUsedInOtherClass"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept because the getter methods and the activity injections call module methods on it on every
  // request, for example the loading indicator and the verify presenter. The receiver module is
  // not kept, since only initialize uses it.
  private final AppModule appModule;

  // Every repo getter goes through getAppDatabase, which calls this module once per repo
  // requested. Any reuse of the database object is up to the module, not this class.
  private final AppDatabaseModule appDatabaseModule;

  // This field and the builder-provider fields below it are set once in initialize. Each holds an
  // anonymous provider whose get() returns a new builder, so no two injections share a
  // subcomponent. They become the values of the class-keyed map.
  private Provider<ConnectivityReceiverSubcomponent.Builder> connectivityReceiverSubcomponentBuilderProvider;

  private Provider<CurrentWeatherAlarmReceiverSubcomponent.Builder> currentWeatherAlarmReceiverSubcomponentBuilderProvider;

  private Provider<WeatherSyncAlarmReceiverSubcomponent.Builder> weatherSyncAlarmReceiverSubcomponentBuilderProvider;

  private Provider<RainForecastAlarmReceiverSubcomponent.Builder> rainForecastAlarmReceiverSubcomponentBuilderProvider;

  private Provider<AlarmServiceStatusReceiverSubcomponent.Builder> alarmServiceStatusReceiverSubcomponentBuilderProvider;

  private Provider<PublicSyncStateReceiverSubcomponent.Builder> publicSyncStateReceiverSubcomponentBuilderProvider;

  private Provider<PrivateSyncStateReceiverSubcomponent.Builder> privateSyncStateReceiverSubcomponentBuilderProvider;

  private Provider<ConnectivityServiceSubcomponent.Builder> connectivityServiceSubcomponentBuilderProvider;

  private Provider<AppAlarmServiceSubcomponent.Builder> appAlarmServiceSubcomponentBuilderProvider;

  private Provider<AlarmServiceStatusServiceSubcomponent.Builder> alarmServiceStatusServiceSubcomponentBuilderProvider;

  private Provider<PublicSyncStateServiceSubcomponent.Builder> publicSyncStateServiceSubcomponentBuilderProvider;

  private Provider<PrivateSyncStateServiceSubcomponent.Builder> privateSyncStateServiceSubcomponentBuilderProvider;

  // MainActivity's builder provider. The activity it serves gets the largest set of members of any
  // activity in this component.
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<NewsFeedActivitySubcomponent.Builder> newsFeedActivitySubcomponentBuilderProvider;

  private Provider<NewsFeedDetailActivitySubcomponent.Builder> newsFeedDetailActivitySubcomponentBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  private Provider<SignInActivitySubcomponent.Builder> signInActivitySubcomponentBuilderProvider;

  private Provider<ForgotPasswordActivitySubcomponent.Builder> forgotPasswordActivitySubcomponentBuilderProvider;

  private Provider<VerifyActivitySubcomponent.Builder> verifyActivitySubcomponentBuilderProvider;

  private Provider<BirthDateActivitySubcomponent.Builder> birthDateActivitySubcomponentBuilderProvider;

  private Provider<NewPhoneActivitySubcomponent.Builder> newPhoneActivitySubcomponentBuilderProvider;

  private Provider<ProductActivitySubcomponent.Builder> productActivitySubcomponentBuilderProvider;

  private Provider<WeatherActivitySubcomponent.Builder> weatherActivitySubcomponentBuilderProvider;

  private Provider<EnterPasswordActivitySubcomponent.Builder> enterPasswordActivitySubcomponentBuilderProvider;

  private Provider<NewPasswordActivitySubcomponent.Builder> newPasswordActivitySubcomponentBuilderProvider;

  private Provider<VideoChatActivitySubcomponent.Builder> videoChatActivitySubcomponentBuilderProvider;

  private Provider<ViewQRActivitySubcomponent.Builder> viewQRActivitySubcomponentBuilderProvider;

  private Provider<TermConditionActivitySubcomponent.Builder> termConditionActivitySubcomponentBuilderProvider;

  private Provider<PdfViewerActivitySubcomponent.Builder> pdfViewerActivitySubcomponentBuilderProvider;

  private Provider<GenderActivitySubcomponent.Builder> genderActivitySubcomponentBuilderProvider;

  private Provider<HealthActivitySubcomponent.Builder> healthActivitySubcomponentBuilderProvider;

  private Provider<FarmerOrderActivitySubcomponent.Builder> farmerOrderActivitySubcomponentBuilderProvider;

  private Provider<NewProductActivitySubcomponent.Builder> newProductActivitySubcomponentBuilderProvider;

  private Provider<FarmerOrderDetailActivitySubcomponent.Builder> farmerOrderDetailActivitySubcomponentBuilderProvider;

  private Provider<ViewMapDeliveryFarmerOrderActivitySubcomponent.Builder> viewMapDeliveryFarmerOrderActivitySubcomponentBuilderProvider;

  // The two fragment builder providers sit in the same map as the activity, service and receiver
  // entries. The fragment dispatcher matches them by the fragment's runtime class.
  private Provider<FeedByCategoryFragmentSubcomponent.Builder> feedByCategoryFragmentSubcomponentBuilderProvider;

  private Provider<SampleFragmentSubcomponent.Builder> sampleFragmentSubcomponentBuilderProvider;

  // Wrapped in DoubleCheck in initialize. The first get() calls the module, and every later get()
  // on this component returns that same NetworkManager to syncs, activities and fragments.
  private Provider<NetworkManager> provideNetworkManagerProvider;

  // Cached the same way. Every sync, every activity's BaseActivity members, the fragments and
  // PrivateSyncStateReceiver all receive this one SecurityKeyCryptography object.
  private Provider<SecurityKeyCryptography> provideCryptographyManagerProvider;

  // Not wrapped in DoubleCheck, so each get() calls the module's context method again. It is read
  // only while building the AppManager provider.
  private Provider<Context> provideApplicationContextProvider;

  // Cached per component. It is shared by the receivers, every activity and both fragments, and
  // PrivateSync also receives it.
  private Provider<AppManager> provideAppManagerProvider;

  // Cached per component. ConnectivityService is handed this object, while an instance of the
  // receiver class registered by the platform is injected separately through the map.
  private Provider<ConnectivityReceiver> provideConnectivityReceiverProvider;

  // The receiver fields from here to the private sync state receiver come from ReceiverModule and
  // are cached. They are handed only to the alarm and sync-state services below.
  private Provider<CurrentWeatherAlarmReceiver> provideCurrentWeatherAlarmReceiverProvider;

  private Provider<RainForecastAlarmReceiver> provideRainForecastAlarmReceiverProvider;

  private Provider<WeatherSyncAlarmReceiver> provideWeatherSyncAlarmReceiverProvider;

  private Provider<AlarmServiceStatusReceiver> provideAlarmServiceStatusReceiverProvider;

  private Provider<PublicSyncStateReceiver> providePublicSyncStateReceiverProvider;

  private Provider<PrivateSyncStateReceiver> providePrivateSyncStateReceiverProvider;

  // Cached per component and given to every activity through its BaseActivity members.
  private Provider<PermissionManager> providePermissionManagerProvider;

  // One RxBus per component, shared by every activity and by FeedByCategoryFragment, so events
  // posted by one of them reach subscribers in the others.
  private Provider<RxBus> provideRxBusProvider;

  // Cached per component. Only VerifyActivity's injection reads it.
  private Provider<SharedData> provideSharedDataProvider;

  // Private, so the only way in is Builder.build, which has already replaced any missing optional
  // module with a default instance.
  private DaggerAppComponent(AppModule appModuleParam, AppDatabaseModule appDatabaseModuleParam,
      ReceiverModule receiverModuleParam) {
    this.appModule = appModuleParam;
    this.appDatabaseModule = appDatabaseModuleParam;
    // Must run here, before any inject call can happen. Every getter and nested injector
    // dereferences the provider fields, and a field left unset would throw a NullPointerException
    // at injection time.
    initialize(appModuleParam, appDatabaseModuleParam, receiverModuleParam);
  }

  // Entry point for callers. They must at least set an AppModule before build().
  public static Builder builder() {
    return new Builder();
  }

  // Returns a new map on each call, built from the provider fields. The providers behind it are
  // shared, but the map object is not.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 38 passed in is the expected size and matches the 38 put calls: 7 receivers, 5 services,
    // 24 activities and 2 fragments. Update it when an entry is added or removed. The raw casts
    // work because each subcomponent Builder is an AndroidInjector factory for its type.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
        .put(ConnectivityReceiver.class, (Provider) connectivityReceiverSubcomponentBuilderProvider)
        .put(CurrentWeatherAlarmReceiver.class, (Provider) currentWeatherAlarmReceiverSubcomponentBuilderProvider)
        .put(WeatherSyncAlarmReceiver.class, (Provider) weatherSyncAlarmReceiverSubcomponentBuilderProvider)
        .put(RainForecastAlarmReceiver.class, (Provider) rainForecastAlarmReceiverSubcomponentBuilderProvider)
        .put(AlarmServiceStatusReceiver.class, (Provider) alarmServiceStatusReceiverSubcomponentBuilderProvider)
        .put(PublicSyncStateReceiver.class, (Provider) publicSyncStateReceiverSubcomponentBuilderProvider)
        .put(PrivateSyncStateReceiver.class, (Provider) privateSyncStateReceiverSubcomponentBuilderProvider)
        .put(ConnectivityService.class, (Provider) connectivityServiceSubcomponentBuilderProvider)
        .put(AppAlarmService.class, (Provider) appAlarmServiceSubcomponentBuilderProvider)
        .put(AlarmServiceStatusService.class, (Provider) alarmServiceStatusServiceSubcomponentBuilderProvider)
        .put(PublicSyncStateService.class, (Provider) publicSyncStateServiceSubcomponentBuilderProvider)
        .put(PrivateSyncStateService.class, (Provider) privateSyncStateServiceSubcomponentBuilderProvider)
        .put(MainActivity.class,
            (Provider) mainActivitySubcomponentBuilderProvider)
        .put(NewsFeedActivity.class, (Provider) newsFeedActivitySubcomponentBuilderProvider)
        .put(NewsFeedDetailActivity.class, (Provider) newsFeedDetailActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
        .put(SignInActivity.class, (Provider) signInActivitySubcomponentBuilderProvider)
        .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentBuilderProvider)
        .put(VerifyActivity.class, (Provider) verifyActivitySubcomponentBuilderProvider)
        .put(BirthDateActivity.class, (Provider) birthDateActivitySubcomponentBuilderProvider)
        .put(NewPhoneActivity.class, (Provider) newPhoneActivitySubcomponentBuilderProvider)
        .put(ProductActivity.class, (Provider) productActivitySubcomponentBuilderProvider)
        .put(WeatherActivity.class, (Provider) weatherActivitySubcomponentBuilderProvider)
        .put(EnterPasswordActivity.class, (Provider) enterPasswordActivitySubcomponentBuilderProvider)
        .put(NewPasswordActivity.class, (Provider) newPasswordActivitySubcomponentBuilderProvider)
        .put(VideoChatActivity.class, (Provider) videoChatActivitySubcomponentBuilderProvider)
        .put(ViewQRActivity.class, (Provider) viewQRActivitySubcomponentBuilderProvider)
        .put(TermConditionActivity.class, (Provider) termConditionActivitySubcomponentBuilderProvider)
        .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentBuilderProvider)
        .put(GenderActivity.class, (Provider) genderActivitySubcomponentBuilderProvider)
        .put(HealthActivity.class, (Provider) healthActivitySubcomponentBuilderProvider)
        .put(FarmerOrderActivity.class, (Provider) farmerOrderActivitySubcomponentBuilderProvider)
        .put(NewProductActivity.class, (Provider) newProductActivitySubcomponentBuilderProvider)
        .put(FarmerOrderDetailActivity.class, (Provider) farmerOrderDetailActivitySubcomponentBuilderProvider)
        .put(ViewMapDeliveryFarmerOrderActivity.class,
            (Provider) viewMapDeliveryFarmerOrderActivitySubcomponentBuilderProvider)
        .put(FeedByCategoryFragment.class,
            (Provider) feedByCategoryFragmentSubcomponentBuilderProvider)
        .put(SampleFragment.class,
            (Provider) sampleFragmentSubcomponentBuilderProvider)
        .build();
  }

  // Each call makes a new dispatcher over a new copy of the full map. The dispatcher looks up the
  // activity's runtime class, so non-activity keys never match. A class with no entry makes the
  // dispatcher throw an IllegalArgumentException. The second map is empty, so only class keys take
  // part.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Works like the activity dispatcher and is typed on the androidx Fragment. Only
  // FeedByCategoryFragment and SampleFragment can match a key here.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Service dispatcher over the same map. ConnectivityService, AppAlarmService,
  // AlarmServiceStatusService, PublicSyncStateService and PrivateSyncStateService are its only
  // matches.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Receiver dispatcher over the same map. It covers the seven receiver classes, including those
  // whose subcomponent inject method sets nothing.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Calls the database module directly with a context taken from a direct call to AppModule's
  // context method, not from the provider field. Nothing is cached here, so each repo getter
  // triggers one more provideDatabase call.
  private AppDatabase getAppDatabase() {
    return AppDatabaseModule_ProvideDatabaseFactory.proxyProvideDatabase(appDatabaseModule, AppModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(appModule));
  }

  // Gives a NewsRepo built over a freshly requested database. A NewsRepo that MainActivity, its
  // presenter and its NewsSync each receive comes from a separate module call.
  private NewsRepo getNewsRepo() {
    return AppDatabaseModule_ProvideNewsRepoFactory.proxyProvideNewsRepo(appDatabaseModule, getAppDatabase());
  }

  // Pairs the cached network manager and cryptography object with a newly requested NewsRepo. Each
  // call asks the module again, so the App, MainActivity and the presenters do not share a
  // NewsSync unless the module returns a shared one.
  private NewsSync getNewsSync() {
    return AppModule_ProvideNewsSyncFactory.proxyProvideNewsSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getNewsRepo());
  }

  // Same shape as the news repo. HealthSync, NewsFeedDetailPresenter, HealthActivity and
  // FeedByCategoryFragment each trigger their own call.
  private HealthRepo getHealthRepo() {
    return AppDatabaseModule_ProvideHealthRepoFactory.proxyProvideHealthRepo(appDatabaseModule, getAppDatabase());
  }

  // Like the other sync getters: shared network and crypto objects, plus a repo made for this call
  // only.
  private HealthSync getHealthSync() {
    return AppModule_ProvideHealthSyncFactory.proxyProvideHealthSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getHealthRepo());
  }

  // Feeds BannerSync here and MainActivity and ProfileActivity directly.
  private BannerRepo getBannerRepo() {
    return AppDatabaseModule_ProvideBannerRepoFactory.proxyProvideBannerRepo(appDatabaseModule, getAppDatabase());
  }

  private BannerSync getBannerSync() {
    return AppModule_ProvideBannerSyncFactory.proxyProvideBannerSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getBannerRepo());
  }

  // Used by FarmerOrderSync, MainActivity, ProfileActivity and both farmer-order activities, each
  // asking anew.
  private FarmerOrderRepo getFarmerOrderRepo() {
    return AppDatabaseModule_ProvideFarmerOrderRepoFactory.proxyProvideFarmerOrderRepo(appDatabaseModule, getAppDatabase());
  }

  private FarmerOrderSync getFarmerOrderSync() {
    return AppModule_ProvideFarmerOrderSyncFactory.proxyProvideFarmerOrderSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getFarmerOrderRepo());
  }

  // Requested by ProductSync, ProfileActivity and ProductActivity.
  private ProductRepo getProductRepo() {
    return AppDatabaseModule_ProvideProductRepoFactory.proxyProvideProductRepo(appDatabaseModule, getAppDatabase());
  }

  private ProductSync getProductSync() {
    return AppModule_ProvideProductSyncFactory.proxyProvideProductSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getProductRepo());
  }

  // Used by CommoditySync and by NewsFeedActivity and ProfileActivity.
  private CommodityRepo getCommodityRepo() {
    return AppDatabaseModule_ProvideCommodityRepoFactory.proxyProvideCommodityRepo(appDatabaseModule, getAppDatabase());
  }

  private CommoditySync getCommoditySync() {
    return AppModule_ProvideCommoditySyncFactory.proxyProvideCommoditySync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getCommodityRepo());
  }

  // Requested by HealthCategorySync, HealthPresenter, HealthActivity and ProfileActivity.
  private HealthCategoryRepo getHealthCategoryRepo() {
    return AppDatabaseModule_ProvideHealthCategoryRepoFactory.proxyProvideHealthCategoryRepo(appDatabaseModule, getAppDatabase());
  }

  // Built once for HealthPresenter and once more for PrivateSync whenever either is requested.
  private HealthCategorySync getHealthCategorySync() {
    return AppModule_ProvideHealthCategorySyncFactory.proxyProvideHealthCategorySync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getHealthCategoryRepo());
  }

  // Shared in type, not instance, by CategorySync, ProfileActivity, ProductActivity and
  // NewProductActivity.
  private CategoryRepo getCategoryRepo() {
    return AppDatabaseModule_ProvideCategoryRepoFactory.proxyProvideCategoryRepo(appDatabaseModule, getAppDatabase());
  }

  private CategorySync getCategorySync() {
    return AppModule_ProvideCategorySyncFactory.proxyProvideCategorySync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get(), getCategoryRepo());
  }

  // One call builds all eight syncs: news, banner, farmer order, product, commodity, health
  // category, health and category. Each builds its own repo, so one PrivateSync costs eight
  // provideDatabase calls. ConnectivityReceiver and MainActivity each trigger this whole chain on
  // every injection.
  private PrivateSync getPrivateSync() {
    return AppModule_ProvidePrivateSyncFactory.proxyProvidePrivateSync(appModule, provideNetworkManagerProvider.get(), provideAppManagerProvider.get(), provideCryptographyManagerProvider.get(), getNewsSync(), getBannerSync(), getFarmerOrderSync(), getProductSync(), getCommoditySync(), getHealthCategorySync(), getHealthSync(), getCategorySync());
  }

  // The only sync here built without a repo. It needs just the cached network manager and
  // cryptography object.
  private WeatherSync getWeatherSync() {
    return AppModule_ProvideWeatherSyncFactory.proxyProvideWeatherSync(appModule, provideNetworkManagerProvider.get(), provideCryptographyManagerProvider.get());
  }

  // Requested by PrivateSyncStateReceiver, MainActivity, NewsFeedDetailActivity, ProfileActivity
  // and FeedByCategoryFragment.
  private EmotionRepo getEmotionRepo() {
    return AppDatabaseModule_ProvideEmotionRepoFactory.proxyProvideEmotionRepo(appDatabaseModule, getAppDatabase());
  }

  // Called from every activity's BaseActivity members, so each activity injection requests the
  // database at least once through this getter.
  private UserRepo getUserRepo() {
    return AppDatabaseModule_ProvideUserRepoFactory.proxyProvideUserRepo(appDatabaseModule, getAppDatabase());
  }

  // Builds the presenter with its own NewsRepo and NewsSync, separate from the ones MainActivity
  // receives directly in the same injection.
  private MainPresenter getMainPresenter() {
    return AppModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(appModule, getNewsRepo(), getNewsSync());
  }

  // Combines a new NewsSync with a new CommoditySync, so building it triggers two database
  // requests.
  private NewsFeedPresenter getNewsFeedPresenter() {
    return AppModule_ProvideNewsFeedPresenterFactory.proxyProvideNewsFeedPresenter(appModule, getNewsSync(), getCommoditySync());
  }

  // Takes a news repo and a health repo, each from its own database request.
  private NewsFeedDetailPresenter getNewsFeedDetailPresenter() {
    return AppModule_ProvideNewsFeedDetailPresenterFactory.proxyProvideNewsFeedDetailPresenter(appModule, getNewsRepo(), getHealthRepo());
  }

  // Gets a HealthCategorySync whose repo is a different object request from the HealthCategoryRepo
  // given alongside it.
  private HealthPresenter getHealthPresenter() {
    return AppModule_ProvideHealthPresenterFactory.proxyProvideHealthPresenter(appModule, getHealthCategorySync(), getHealthCategoryRepo());
  }

  // Takes four freshly requested objects: two repos and two syncs whose own repos are requested
  // again inside them. That makes four provideDatabase calls for one presenter.
  private FeedByCategoryPresenter getFeedByCategoryPresenter() {
    return AppModule_ProvideFeedByCatePresenterFactory.proxyProvideFeedByCatePresenter(appModule, getNewsRepo(), getNewsSync(), getHealthRepo(), getHealthSync());
  }

  // unchecked covers the anonymous provider assignments below. The raw casts happen later, in the
  // map method.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final AppDatabaseModule appDatabaseModuleParam, final ReceiverModule receiverModuleParam) {
    // The builder providers are anonymous inner classes. Their builders are inner classes too, so
    // they capture this component and later read its provider fields at injection time, not at
    // creation time.
    this.connectivityReceiverSubcomponentBuilderProvider = new Provider<ConnectivityReceiverSubcomponent.Builder>() {
      @Override
      public ConnectivityReceiverSubcomponent.Builder get() {
        return new ConnectivityReceiverSubcomponentBuilder();
      }
    };
    this.currentWeatherAlarmReceiverSubcomponentBuilderProvider = new Provider<CurrentWeatherAlarmReceiverSubcomponent.Builder>() {
      @Override
      public CurrentWeatherAlarmReceiverSubcomponent.Builder get() {
        return new CurrentWeatherAlarmReceiverSubcomponentBuilder();
      }
    };
    this.weatherSyncAlarmReceiverSubcomponentBuilderProvider = new Provider<WeatherSyncAlarmReceiverSubcomponent.Builder>() {
      @Override
      public WeatherSyncAlarmReceiverSubcomponent.Builder get() {
        return new WeatherSyncAlarmReceiverSubcomponentBuilder();
      }
    };
    this.rainForecastAlarmReceiverSubcomponentBuilderProvider = new Provider<RainForecastAlarmReceiverSubcomponent.Builder>() {
      @Override
      public RainForecastAlarmReceiverSubcomponent.Builder get() {
        return new RainForecastAlarmReceiverSubcomponentBuilder();
      }
    };
    this.alarmServiceStatusReceiverSubcomponentBuilderProvider = new Provider<AlarmServiceStatusReceiverSubcomponent.Builder>() {
      @Override
      public AlarmServiceStatusReceiverSubcomponent.Builder get() {
        return new AlarmServiceStatusReceiverSubcomponentBuilder();
      }
    };
    this.publicSyncStateReceiverSubcomponentBuilderProvider = new Provider<PublicSyncStateReceiverSubcomponent.Builder>() {
      @Override
      public PublicSyncStateReceiverSubcomponent.Builder get() {
        return new PublicSyncStateReceiverSubcomponentBuilder();
      }
    };
    this.privateSyncStateReceiverSubcomponentBuilderProvider = new Provider<PrivateSyncStateReceiverSubcomponent.Builder>() {
      @Override
      public PrivateSyncStateReceiverSubcomponent.Builder get() {
        return new PrivateSyncStateReceiverSubcomponentBuilder();
      }
    };
    this.connectivityServiceSubcomponentBuilderProvider = new Provider<ConnectivityServiceSubcomponent.Builder>() {
      @Override
      public ConnectivityServiceSubcomponent.Builder get() {
        return new ConnectivityServiceSubcomponentBuilder();
      }
    };
    this.appAlarmServiceSubcomponentBuilderProvider = new Provider<AppAlarmServiceSubcomponent.Builder>() {
      @Override
      public AppAlarmServiceSubcomponent.Builder get() {
        return new AppAlarmServiceSubcomponentBuilder();
      }
    };
    this.alarmServiceStatusServiceSubcomponentBuilderProvider = new Provider<AlarmServiceStatusServiceSubcomponent.Builder>() {
      @Override
      public AlarmServiceStatusServiceSubcomponent.Builder get() {
        return new AlarmServiceStatusServiceSubcomponentBuilder();
      }
    };
    this.publicSyncStateServiceSubcomponentBuilderProvider = new Provider<PublicSyncStateServiceSubcomponent.Builder>() {
      @Override
      public PublicSyncStateServiceSubcomponent.Builder get() {
        return new PublicSyncStateServiceSubcomponentBuilder();
      }
    };
    this.privateSyncStateServiceSubcomponentBuilderProvider = new Provider<PrivateSyncStateServiceSubcomponent.Builder>() {
      @Override
      public PrivateSyncStateServiceSubcomponent.Builder get() {
        return new PrivateSyncStateServiceSubcomponentBuilder();
      }
    };
    // Each get() here returns a new MainActivity builder, so two MainActivity instances never
    // share a subcomponent.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.newsFeedActivitySubcomponentBuilderProvider = new Provider<NewsFeedActivitySubcomponent.Builder>() {
      @Override
      public NewsFeedActivitySubcomponent.Builder get() {
        return new NewsFeedActivitySubcomponentBuilder();
      }
    };
    this.newsFeedDetailActivitySubcomponentBuilderProvider = new Provider<NewsFeedDetailActivitySubcomponent.Builder>() {
      @Override
      public NewsFeedDetailActivitySubcomponent.Builder get() {
        return new NewsFeedDetailActivitySubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.profileActivitySubcomponentBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
      @Override
      public ProfileActivitySubcomponent.Builder get() {
        return new ProfileActivitySubcomponentBuilder();
      }
    };
    this.signInActivitySubcomponentBuilderProvider = new Provider<SignInActivitySubcomponent.Builder>() {
      @Override
      public SignInActivitySubcomponent.Builder get() {
        return new SignInActivitySubcomponentBuilder();
      }
    };
    this.forgotPasswordActivitySubcomponentBuilderProvider = new Provider<ForgotPasswordActivitySubcomponent.Builder>() {
      @Override
      public ForgotPasswordActivitySubcomponent.Builder get() {
        return new ForgotPasswordActivitySubcomponentBuilder();
      }
    };
    this.verifyActivitySubcomponentBuilderProvider = new Provider<VerifyActivitySubcomponent.Builder>() {
      @Override
      public VerifyActivitySubcomponent.Builder get() {
        return new VerifyActivitySubcomponentBuilder();
      }
    };
    this.birthDateActivitySubcomponentBuilderProvider = new Provider<BirthDateActivitySubcomponent.Builder>() {
      @Override
      public BirthDateActivitySubcomponent.Builder get() {
        return new BirthDateActivitySubcomponentBuilder();
      }
    };
    this.newPhoneActivitySubcomponentBuilderProvider = new Provider<NewPhoneActivitySubcomponent.Builder>() {
      @Override
      public NewPhoneActivitySubcomponent.Builder get() {
        return new NewPhoneActivitySubcomponentBuilder();
      }
    };
    this.productActivitySubcomponentBuilderProvider = new Provider<ProductActivitySubcomponent.Builder>() {
      @Override
      public ProductActivitySubcomponent.Builder get() {
        return new ProductActivitySubcomponentBuilder();
      }
    };
    this.weatherActivitySubcomponentBuilderProvider = new Provider<WeatherActivitySubcomponent.Builder>() {
      @Override
      public WeatherActivitySubcomponent.Builder get() {
        return new WeatherActivitySubcomponentBuilder();
      }
    };
    this.enterPasswordActivitySubcomponentBuilderProvider = new Provider<EnterPasswordActivitySubcomponent.Builder>() {
      @Override
      public EnterPasswordActivitySubcomponent.Builder get() {
        return new EnterPasswordActivitySubcomponentBuilder();
      }
    };
    this.newPasswordActivitySubcomponentBuilderProvider = new Provider<NewPasswordActivitySubcomponent.Builder>() {
      @Override
      public NewPasswordActivitySubcomponent.Builder get() {
        return new NewPasswordActivitySubcomponentBuilder();
      }
    };
    this.videoChatActivitySubcomponentBuilderProvider = new Provider<VideoChatActivitySubcomponent.Builder>() {
      @Override
      public VideoChatActivitySubcomponent.Builder get() {
        return new VideoChatActivitySubcomponentBuilder();
      }
    };
    this.viewQRActivitySubcomponentBuilderProvider = new Provider<ViewQRActivitySubcomponent.Builder>() {
      @Override
      public ViewQRActivitySubcomponent.Builder get() {
        return new ViewQRActivitySubcomponentBuilder();
      }
    };
    this.termConditionActivitySubcomponentBuilderProvider = new Provider<TermConditionActivitySubcomponent.Builder>() {
      @Override
      public TermConditionActivitySubcomponent.Builder get() {
        return new TermConditionActivitySubcomponentBuilder();
      }
    };
    this.pdfViewerActivitySubcomponentBuilderProvider = new Provider<PdfViewerActivitySubcomponent.Builder>() {
      @Override
      public PdfViewerActivitySubcomponent.Builder get() {
        return new PdfViewerActivitySubcomponentBuilder();
      }
    };
    this.genderActivitySubcomponentBuilderProvider = new Provider<GenderActivitySubcomponent.Builder>() {
      @Override
      public GenderActivitySubcomponent.Builder get() {
        return new GenderActivitySubcomponentBuilder();
      }
    };
    this.healthActivitySubcomponentBuilderProvider = new Provider<HealthActivitySubcomponent.Builder>() {
      @Override
      public HealthActivitySubcomponent.Builder get() {
        return new HealthActivitySubcomponentBuilder();
      }
    };
    this.farmerOrderActivitySubcomponentBuilderProvider = new Provider<FarmerOrderActivitySubcomponent.Builder>() {
      @Override
      public FarmerOrderActivitySubcomponent.Builder get() {
        return new FarmerOrderActivitySubcomponentBuilder();
      }
    };
    this.newProductActivitySubcomponentBuilderProvider = new Provider<NewProductActivitySubcomponent.Builder>() {
      @Override
      public NewProductActivitySubcomponent.Builder get() {
        return new NewProductActivitySubcomponentBuilder();
      }
    };
    this.farmerOrderDetailActivitySubcomponentBuilderProvider = new Provider<FarmerOrderDetailActivitySubcomponent.Builder>() {
      @Override
      public FarmerOrderDetailActivitySubcomponent.Builder get() {
        return new FarmerOrderDetailActivitySubcomponentBuilder();
      }
    };
    this.viewMapDeliveryFarmerOrderActivitySubcomponentBuilderProvider = new Provider<ViewMapDeliveryFarmerOrderActivitySubcomponent.Builder>() {
      @Override
      public ViewMapDeliveryFarmerOrderActivitySubcomponent.Builder get() {
        return new ViewMapDeliveryFarmerOrderActivitySubcomponentBuilder();
      }
    };
    // The fragment builder providers follow the same pattern, so each fragment injection also gets
    // its own builder.
    this.feedByCategoryFragmentSubcomponentBuilderProvider = new Provider<FeedByCategoryFragmentSubcomponent.Builder>() {
      @Override
      public FeedByCategoryFragmentSubcomponent.Builder get() {
        return new FeedByCategoryFragmentSubcomponentBuilder();
      }
    };
    this.sampleFragmentSubcomponentBuilderProvider = new Provider<SampleFragmentSubcomponent.Builder>() {
      @Override
      public SampleFragmentSubcomponent.Builder get() {
        return new SampleFragmentSubcomponentBuilder();
      }
    };
    // DoubleCheck caches the first result and is safe to call from several threads. This field and
    // every other DoubleCheck-wrapped provider below hold one object for this component's
    // lifetime.
    this.provideNetworkManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(appModuleParam));
    // Cached cryptography object. Every sync getter reads it on each call, so all syncs share it.
    this.provideCryptographyManagerProvider = DoubleCheck.provider(AppModule_ProvideCryptographyManagerFactory.create(appModuleParam));
    // This assignment must stay above the AppManager line, which reads this field. Reversing them
    // would pass null into the AppManager factory.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    // The AppManager factory receives the context provider, not a context, and asks it for the
    // context when the AppManager is first created.
    this.provideAppManagerProvider = DoubleCheck.provider(AppModule_ProvideAppManagerFactory.create(appModuleParam, provideApplicationContextProvider));
    // Built from AppModule, unlike the other receivers, which come from ReceiverModule.
    this.provideConnectivityReceiverProvider = DoubleCheck.provider(AppModule_ProvideConnectivityReceiverFactory.create(appModuleParam));
    // The three weather-related receivers below are cached here and given to AppAlarmService.
    this.provideCurrentWeatherAlarmReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory.create(receiverModuleParam));
    this.provideRainForecastAlarmReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvideRainForecastAlarmReceiverFactory.create(receiverModuleParam));
    this.provideWeatherSyncAlarmReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory.create(receiverModuleParam));
    // Cached here and given to AlarmServiceStatusService.
    this.provideAlarmServiceStatusReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvideAlarmServiceStatusReceiverFactory.create(receiverModuleParam));
    // The public and private sync-state receivers are cached here and given to their matching
    // services.
    this.providePublicSyncStateReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvidePublicSyncStateReceiverFactory.create(receiverModuleParam));
    this.providePrivateSyncStateReceiverProvider = DoubleCheck.provider(ReceiverModule_ProvidePrivateSyncStateReceiverFactory.create(receiverModuleParam));
    // The last three providers are cached and read at injection time by the activity, fragment and
    // verify injections.
    this.providePermissionManagerProvider = DoubleCheck.provider(AppModule_ProvidePermissionManagerFactory.create(appModuleParam));
    this.provideRxBusProvider = DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(appModuleParam));
    this.provideSharedDataProvider = DoubleCheck.provider(AppModule_ProvideSharedDataFactory.create(appModuleParam));
  }

  // The component's one public injection method. The App must call it before any dispatching
  // injector it holds is used.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets the four dispatcher fields first, then the two syncs. Each dispatcher is built from its
  // own fresh map instance.
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    // This NewsSync and HealthSync come from new module calls, distinct from the ones handed to
    // activities or presenters later.
    App_MembersInjector.injectNewsSync(instance, getNewsSync());
    App_MembersInjector.injectHealthSync(instance, getHealthSync());
    return instance;
  }

  // Collects the receiver instance the dispatcher passes in before build().
  private final class ConnectivityReceiverSubcomponentBuilder extends ConnectivityReceiverSubcomponent.Builder {
    private ConnectivityReceiver seedInstance;

    @Override
    public void seedInstance(ConnectivityReceiver instance) {
      // Rejects null with a NullPointerException, so build() never sees a null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ConnectivityReceiverSubcomponent build() {
      // Throws an IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, ConnectivityReceiver.class);
      return new ConnectivityReceiverSubcomponentImpl(seedInstance);
    }
  }

  // Per-receiver subcomponent. Its constructor drops the seed, and inject gets the object to fill
  // as its argument.
  private final class ConnectivityReceiverSubcomponentImpl implements ConnectivityReceiverSubcomponent {
    private ConnectivityReceiverSubcomponentImpl(ConnectivityReceiver seedInstance) {
    }

    @Override
    public void inject(ConnectivityReceiver instance) {
      injectConnectivityReceiver(instance);
    }

    private ConnectivityReceiver injectConnectivityReceiver(ConnectivityReceiver instance) {
      // Triggers the full PrivateSync chain on every receiver injection, so each injected
      // ConnectivityReceiver holds its own PrivateSync.
      ConnectivityReceiver_MembersInjector.injectPrivateSync(instance, getPrivateSync());
      ConnectivityReceiver_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      return instance;
    }
  }

  // Same seed-then-build rule as the other builders. build() fails if no
  // CurrentWeatherAlarmReceiver was seeded.
  private final class CurrentWeatherAlarmReceiverSubcomponentBuilder extends CurrentWeatherAlarmReceiverSubcomponent.Builder {
    private CurrentWeatherAlarmReceiver seedInstance;

    @Override
    public void seedInstance(CurrentWeatherAlarmReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public CurrentWeatherAlarmReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CurrentWeatherAlarmReceiver.class);
      return new CurrentWeatherAlarmReceiverSubcomponentImpl(seedInstance);
    }
  }

  // Built for each CurrentWeatherAlarmReceiver the dispatcher handles.
  private final class CurrentWeatherAlarmReceiverSubcomponentImpl implements CurrentWeatherAlarmReceiverSubcomponent {
    private CurrentWeatherAlarmReceiverSubcomponentImpl(CurrentWeatherAlarmReceiver seedInstance) {
    }

    /**
     * Sets no members, so the receiver is left as it was. The entry exists so the receiver
     * dispatcher does not reject this class.
     */
    @Override
    public void inject(CurrentWeatherAlarmReceiver instance) {
    }
  }

  // Seeds and builds the subcomponent for a WeatherSyncAlarmReceiver.
  private final class WeatherSyncAlarmReceiverSubcomponentBuilder extends WeatherSyncAlarmReceiverSubcomponent.Builder {
    private WeatherSyncAlarmReceiver seedInstance;

    @Override
    public void seedInstance(WeatherSyncAlarmReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public WeatherSyncAlarmReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WeatherSyncAlarmReceiver.class);
      return new WeatherSyncAlarmReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class WeatherSyncAlarmReceiverSubcomponentImpl implements WeatherSyncAlarmReceiverSubcomponent {
    private WeatherSyncAlarmReceiverSubcomponentImpl(WeatherSyncAlarmReceiver seedInstance) {
    }

    @Override
    public void inject(WeatherSyncAlarmReceiver instance) {
      injectWeatherSyncAlarmReceiver(instance);
    }

    private WeatherSyncAlarmReceiver injectWeatherSyncAlarmReceiver(
        WeatherSyncAlarmReceiver instance) {
      // The receiver gets a new WeatherSync, but the cached AppManager shared with the rest of the
      // app.
      WeatherSyncAlarmReceiver_MembersInjector.injectWeatherSync(instance, getWeatherSync());
      WeatherSyncAlarmReceiver_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      return instance;
    }
  }

  // Seed-and-build builder for RainForecastAlarmReceiver.
  private final class RainForecastAlarmReceiverSubcomponentBuilder extends RainForecastAlarmReceiverSubcomponent.Builder {
    private RainForecastAlarmReceiver seedInstance;

    @Override
    public void seedInstance(RainForecastAlarmReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public RainForecastAlarmReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RainForecastAlarmReceiver.class);
      return new RainForecastAlarmReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class RainForecastAlarmReceiverSubcomponentImpl implements RainForecastAlarmReceiverSubcomponent {
    private RainForecastAlarmReceiverSubcomponentImpl(RainForecastAlarmReceiver seedInstance) {
    }

    /**
     * Like the current-weather receiver, this inject sets nothing on the instance.
     */
    @Override
    public void inject(RainForecastAlarmReceiver instance) {
    }
  }

  // Builder for AlarmServiceStatusReceiver. A null seed fails immediately, and a missing seed
  // fails at build().
  private final class AlarmServiceStatusReceiverSubcomponentBuilder extends AlarmServiceStatusReceiverSubcomponent.Builder {
    private AlarmServiceStatusReceiver seedInstance;

    @Override
    public void seedInstance(AlarmServiceStatusReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AlarmServiceStatusReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AlarmServiceStatusReceiver.class);
      return new AlarmServiceStatusReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class AlarmServiceStatusReceiverSubcomponentImpl implements AlarmServiceStatusReceiverSubcomponent {
    private AlarmServiceStatusReceiverSubcomponentImpl(AlarmServiceStatusReceiver seedInstance) {
    }

    /**
     * Leaves the instance unchanged. The cached receiver from ReceiverModule that the status
     * service holds is a separate object.
     */
    @Override
    public void inject(AlarmServiceStatusReceiver instance) {
    }
  }

  // Builder for PublicSyncStateReceiver injections.
  private final class PublicSyncStateReceiverSubcomponentBuilder extends PublicSyncStateReceiverSubcomponent.Builder {
    private PublicSyncStateReceiver seedInstance;

    @Override
    public void seedInstance(PublicSyncStateReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PublicSyncStateReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PublicSyncStateReceiver.class);
      return new PublicSyncStateReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class PublicSyncStateReceiverSubcomponentImpl implements PublicSyncStateReceiverSubcomponent {
    private PublicSyncStateReceiverSubcomponentImpl(PublicSyncStateReceiver seedInstance) {
    }

    /**
     * Sets no fields on the receiver.
     */
    @Override
    public void inject(PublicSyncStateReceiver instance) {
    }
  }

  // Builder for PrivateSyncStateReceiver injections.
  private final class PrivateSyncStateReceiverSubcomponentBuilder extends PrivateSyncStateReceiverSubcomponent.Builder {
    private PrivateSyncStateReceiver seedInstance;

    @Override
    public void seedInstance(PrivateSyncStateReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PrivateSyncStateReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PrivateSyncStateReceiver.class);
      return new PrivateSyncStateReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class PrivateSyncStateReceiverSubcomponentImpl implements PrivateSyncStateReceiverSubcomponent {
    private PrivateSyncStateReceiverSubcomponentImpl(PrivateSyncStateReceiver seedInstance) {
    }

    @Override
    public void inject(PrivateSyncStateReceiver instance) {
      injectPrivateSyncStateReceiver(instance);
    }

    private PrivateSyncStateReceiver injectPrivateSyncStateReceiver(
        PrivateSyncStateReceiver instance) {
      // EmotionRepo is requested anew, while AppManager and the cryptography object are the
      // component-wide cached ones.
      PrivateSyncStateReceiver_MembersInjector.injectEmotionRepo(instance, getEmotionRepo());
      PrivateSyncStateReceiver_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      PrivateSyncStateReceiver_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      return instance;
    }
  }

  // Builder for ConnectivityService injections.
  private final class ConnectivityServiceSubcomponentBuilder extends ConnectivityServiceSubcomponent.Builder {
    private ConnectivityService seedInstance;

    @Override
    public void seedInstance(ConnectivityService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ConnectivityServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConnectivityService.class);
      return new ConnectivityServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class ConnectivityServiceSubcomponentImpl implements ConnectivityServiceSubcomponent {
    private ConnectivityServiceSubcomponentImpl(ConnectivityService seedInstance) {
    }

    @Override
    public void inject(ConnectivityService instance) {
      injectConnectivityService(instance);
    }

    private ConnectivityService injectConnectivityService(ConnectivityService instance) {
      // Hands the service the cached ConnectivityReceiver, so every ConnectivityService injection
      // on this component gets the same receiver object.
      ConnectivityService_MembersInjector.injectConnectivity(instance, provideConnectivityReceiverProvider.get());
      return instance;
    }
  }

  // Builder for AppAlarmService injections.
  private final class AppAlarmServiceSubcomponentBuilder extends AppAlarmServiceSubcomponent.Builder {
    private AppAlarmService seedInstance;

    @Override
    public void seedInstance(AppAlarmService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppAlarmServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppAlarmService.class);
      return new AppAlarmServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class AppAlarmServiceSubcomponentImpl implements AppAlarmServiceSubcomponent {
    private AppAlarmServiceSubcomponentImpl(AppAlarmService seedInstance) {
    }

    @Override
    public void inject(AppAlarmService instance) {
      injectAppAlarmService(instance);
    }

    private AppAlarmService injectAppAlarmService(AppAlarmService instance) {
      // All three receivers are cached, so a restarted AppAlarmService is given the same receiver
      // objects it had before, as long as the component lives.
      AppAlarmService_MembersInjector.injectPushCurrentReceiver(instance, provideCurrentWeatherAlarmReceiverProvider.get());
      AppAlarmService_MembersInjector.injectPushRainingReceiver(instance, provideRainForecastAlarmReceiverProvider.get());
      AppAlarmService_MembersInjector.injectSyncWeatherReceiver(instance, provideWeatherSyncAlarmReceiverProvider.get());
      return instance;
    }
  }

  // Builder for AlarmServiceStatusService injections.
  private final class AlarmServiceStatusServiceSubcomponentBuilder extends AlarmServiceStatusServiceSubcomponent.Builder {
    private AlarmServiceStatusService seedInstance;

    @Override
    public void seedInstance(AlarmServiceStatusService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AlarmServiceStatusServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AlarmServiceStatusService.class);
      return new AlarmServiceStatusServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class AlarmServiceStatusServiceSubcomponentImpl implements AlarmServiceStatusServiceSubcomponent {
    private AlarmServiceStatusServiceSubcomponentImpl(AlarmServiceStatusService seedInstance) {
    }

    @Override
    public void inject(AlarmServiceStatusService instance) {
      injectAlarmServiceStatusService(instance);
    }

    private AlarmServiceStatusService injectAlarmServiceStatusService(
        AlarmServiceStatusService instance) {
      // Cached status receiver from ReceiverModule, shared across injections of this service.
      AlarmServiceStatusService_MembersInjector.injectAlarmStatusReceiver(instance, provideAlarmServiceStatusReceiverProvider.get());
      return instance;
    }
  }

  // Builder for PublicSyncStateService injections.
  private final class PublicSyncStateServiceSubcomponentBuilder extends PublicSyncStateServiceSubcomponent.Builder {
    private PublicSyncStateService seedInstance;

    @Override
    public void seedInstance(PublicSyncStateService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PublicSyncStateServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PublicSyncStateService.class);
      return new PublicSyncStateServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class PublicSyncStateServiceSubcomponentImpl implements PublicSyncStateServiceSubcomponent {
    private PublicSyncStateServiceSubcomponentImpl(PublicSyncStateService seedInstance) {
    }

    @Override
    public void inject(PublicSyncStateService instance) {
      injectPublicSyncStateService(instance);
    }

    private PublicSyncStateService injectPublicSyncStateService(PublicSyncStateService instance) {
      // Gives the service the cached public sync-state receiver.
      PublicSyncStateService_MembersInjector.injectAlarmSyncReceiver(instance, providePublicSyncStateReceiverProvider.get());
      return instance;
    }
  }

  // Builder for PrivateSyncStateService injections.
  private final class PrivateSyncStateServiceSubcomponentBuilder extends PrivateSyncStateServiceSubcomponent.Builder {
    private PrivateSyncStateService seedInstance;

    @Override
    public void seedInstance(PrivateSyncStateService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PrivateSyncStateServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PrivateSyncStateService.class);
      return new PrivateSyncStateServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class PrivateSyncStateServiceSubcomponentImpl implements PrivateSyncStateServiceSubcomponent {
    private PrivateSyncStateServiceSubcomponentImpl(PrivateSyncStateService seedInstance) {
    }

    @Override
    public void inject(PrivateSyncStateService instance) {
      injectPrivateSyncStateService(instance);
    }

    private PrivateSyncStateService injectPrivateSyncStateService(
        PrivateSyncStateService instance) {
      // Gives the service the cached private sync-state receiver. That object is created by
      // ReceiverModule, not injected through this class's receiver subcomponent.
      PrivateSyncStateService_MembersInjector.injectAlarmSyncReceiver(instance, providePrivateSyncStateReceiverProvider.get());
      return instance;
    }
  }

  // Builder for MainActivity injections.
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  // Subcomponent for one MainActivity.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity seedInstance) {
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The BaseActivity members are set first. The loading indicator comes from a direct module
      // call on each injection, not from a cached provider, so every activity asks for its own.
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      // UserRepo is requested anew per activity, while the four managers and the bus just before
      // and after it are cached.
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The presenter is built with its own NewsRepo and NewsSync. The activity's NewsSync and
      // NewsRepo set a few lines below are separate requests.
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      // Builds the whole eight-sync chain again for this activity, apart from the
      // ConnectivityReceiver's chain.
      MainActivity_MembersInjector.injectPrivateSync(instance, getPrivateSync());
      MainActivity_MembersInjector.injectBannerSync(instance, getBannerSync());
      MainActivity_MembersInjector.injectNewsSync(instance, getNewsSync());
      MainActivity_MembersInjector.injectNewsRepo(instance, getNewsRepo());
      MainActivity_MembersInjector.injectBannerRepo(instance, getBannerRepo());
      MainActivity_MembersInjector.injectFarmerOrderRepo(instance, getFarmerOrderRepo());
      MainActivity_MembersInjector.injectEmotionRepo(instance, getEmotionRepo());
      // WeatherSync carries no repo, so this is the only sync this activity gets without a
      // database request.
      MainActivity_MembersInjector.injectWeatherSync(instance, getWeatherSync());
      return instance;
    }
  }

  // Builder for NewsFeedActivity injections.
  private final class NewsFeedActivitySubcomponentBuilder extends NewsFeedActivitySubcomponent.Builder {
    private NewsFeedActivity seedInstance;

    @Override
    public void seedInstance(NewsFeedActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewsFeedActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewsFeedActivity.class);
      return new NewsFeedActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewsFeedActivitySubcomponentImpl implements NewsFeedActivitySubcomponent {
    private NewsFeedActivitySubcomponentImpl(NewsFeedActivity seedInstance) {
    }

    @Override
    public void inject(NewsFeedActivity instance) {
      injectNewsFeedActivity(instance);
    }

    private NewsFeedActivity injectNewsFeedActivity(NewsFeedActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The presenter brings its own NewsSync and CommoditySync. The CommodityRepo below is a
      // further, separate request.
      NewsFeedActivity_MembersInjector.injectPresenter(instance, getNewsFeedPresenter());
      NewsFeedActivity_MembersInjector.injectCommodityRepo(instance, getCommodityRepo());
      return instance;
    }
  }

  // Builder for NewsFeedDetailActivity injections.
  private final class NewsFeedDetailActivitySubcomponentBuilder extends NewsFeedDetailActivitySubcomponent.Builder {
    private NewsFeedDetailActivity seedInstance;

    @Override
    public void seedInstance(NewsFeedDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewsFeedDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewsFeedDetailActivity.class);
      return new NewsFeedDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewsFeedDetailActivitySubcomponentImpl implements NewsFeedDetailActivitySubcomponent {
    private NewsFeedDetailActivitySubcomponentImpl(NewsFeedDetailActivity seedInstance) {
    }

    @Override
    public void inject(NewsFeedDetailActivity instance) {
      injectNewsFeedDetailActivity(instance);
    }

    private NewsFeedDetailActivity injectNewsFeedDetailActivity(NewsFeedDetailActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // Presenter and activity each get their own news and health repos from separate getter
      // calls.
      NewsFeedDetailActivity_MembersInjector.injectPresenter(instance, getNewsFeedDetailPresenter());
      NewsFeedDetailActivity_MembersInjector.injectNewsRepo(instance, getNewsRepo());
      NewsFeedDetailActivity_MembersInjector.injectHealthRepo(instance, getHealthRepo());
      NewsFeedDetailActivity_MembersInjector.injectEmotionRepo(instance, getEmotionRepo());
      return instance;
    }
  }

  // Builder for SplashActivity injections.
  private final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Receives only the seven BaseActivity members, with no screen-specific fields.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for ProfileActivity injections.
  private final class ProfileActivitySubcomponentBuilder extends ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfileActivity.class);
      return new ProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivity seedInstance) {
    }

    @Override
    public void inject(ProfileActivity instance) {
      injectProfileActivity(instance);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // Nine repos follow, each from its own getter. With UserRepo above, one ProfileActivity
      // injection requests the database ten times.
      ProfileActivity_MembersInjector.injectCommodityRepo(instance, getCommodityRepo());
      ProfileActivity_MembersInjector.injectBannerRepo(instance, getBannerRepo());
      ProfileActivity_MembersInjector.injectNewsRepo(instance, getNewsRepo());
      ProfileActivity_MembersInjector.injectCategoryRepo(instance, getCategoryRepo());
      ProfileActivity_MembersInjector.injectProductRepo(instance, getProductRepo());
      ProfileActivity_MembersInjector.injectHealthRepo(instance, getHealthRepo());
      ProfileActivity_MembersInjector.injectHealthCategoryRepo(instance, getHealthCategoryRepo());
      ProfileActivity_MembersInjector.injectFarmerOrderRepo(instance, getFarmerOrderRepo());
      ProfileActivity_MembersInjector.injectEmotionRepo(instance, getEmotionRepo());
      return instance;
    }
  }

  // Builder for SignInActivity injections.
  private final class SignInActivitySubcomponentBuilder extends SignInActivitySubcomponent.Builder {
    private SignInActivity seedInstance;

    @Override
    public void seedInstance(SignInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SignInActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SignInActivity.class);
      return new SignInActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SignInActivitySubcomponentImpl implements SignInActivitySubcomponent {
    private SignInActivitySubcomponentImpl(SignInActivity seedInstance) {
    }

    @Override
    public void inject(SignInActivity instance) {
      injectSignInActivity(instance);
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // Besides the base members, the only extra is a WeatherSync, which needs no repo.
      SignInActivity_MembersInjector.injectWeatherSync(instance, getWeatherSync());
      return instance;
    }
  }

  // Builder for ForgotPasswordActivity injections.
  private final class ForgotPasswordActivitySubcomponentBuilder extends ForgotPasswordActivitySubcomponent.Builder {
    private ForgotPasswordActivity seedInstance;

    @Override
    public void seedInstance(ForgotPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForgotPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordActivity.class);
      return new ForgotPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity seedInstance) {
    }

    @Override
    public void inject(ForgotPasswordActivity instance) {
      injectForgotPasswordActivity(instance);
    }

    /**
     * Base members only.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for VerifyActivity injections.
  private final class VerifyActivitySubcomponentBuilder extends VerifyActivitySubcomponent.Builder {
    private VerifyActivity seedInstance;

    @Override
    public void seedInstance(VerifyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public VerifyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VerifyActivity.class);
      return new VerifyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class VerifyActivitySubcomponentImpl implements VerifyActivitySubcomponent {
    private VerifyActivitySubcomponentImpl(VerifyActivity seedInstance) {
    }

    @Override
    public void inject(VerifyActivity instance) {
      injectVerifyActivity(instance);
    }

    private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The presenter comes from a module method that takes no dependencies and is called again on
      // each injection.
      VerifyActivity_MembersInjector.injectPresenter(instance, AppModule_ProvideVerifyPresenterFactory.proxyProvideVerifyPresenter(appModule));
      // Cached SharedData. This is the only injection in the component that reads it.
      VerifyActivity_MembersInjector.injectSharedData(instance, provideSharedDataProvider.get());
      return instance;
    }
  }

  // Builder for BirthDateActivity injections.
  private final class BirthDateActivitySubcomponentBuilder extends BirthDateActivitySubcomponent.Builder {
    private BirthDateActivity seedInstance;

    @Override
    public void seedInstance(BirthDateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BirthDateActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BirthDateActivity.class);
      return new BirthDateActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class BirthDateActivitySubcomponentImpl implements BirthDateActivitySubcomponent {
    private BirthDateActivitySubcomponentImpl(BirthDateActivity seedInstance) {
    }

    @Override
    public void inject(BirthDateActivity instance) {
      injectBirthDateActivity(instance);
    }

    /**
     * Gets the shared base set and nothing else.
     */
    private BirthDateActivity injectBirthDateActivity(BirthDateActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for NewPhoneActivity injections.
  private final class NewPhoneActivitySubcomponentBuilder extends NewPhoneActivitySubcomponent.Builder {
    private NewPhoneActivity seedInstance;

    @Override
    public void seedInstance(NewPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewPhoneActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewPhoneActivity.class);
      return new NewPhoneActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewPhoneActivitySubcomponentImpl implements NewPhoneActivitySubcomponent {
    private NewPhoneActivitySubcomponentImpl(NewPhoneActivity seedInstance) {
    }

    @Override
    public void inject(NewPhoneActivity instance) {
      injectNewPhoneActivity(instance);
    }

    /**
     * Base members only, in the same order as every other activity.
     */
    private NewPhoneActivity injectNewPhoneActivity(NewPhoneActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for ProductActivity injections.
  private final class ProductActivitySubcomponentBuilder extends ProductActivitySubcomponent.Builder {
    private ProductActivity seedInstance;

    @Override
    public void seedInstance(ProductActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProductActivity.class);
      return new ProductActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ProductActivitySubcomponentImpl implements ProductActivitySubcomponent {
    private ProductActivitySubcomponentImpl(ProductActivity seedInstance) {
    }

    @Override
    public void inject(ProductActivity instance) {
      injectProductActivity(instance);
    }

    private ProductActivity injectProductActivity(ProductActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The product and category repos set here are separate from the repos inside the ProductSync
      // and CategorySync set next.
      ProductActivity_MembersInjector.injectRepo(instance, getProductRepo());
      ProductActivity_MembersInjector.injectCategoryRepo(instance, getCategoryRepo());
      ProductActivity_MembersInjector.injectProductSync(instance, getProductSync());
      ProductActivity_MembersInjector.injectCategorySync(instance, getCategorySync());
      return instance;
    }
  }

  // Builder for WeatherActivity injections.
  private final class WeatherActivitySubcomponentBuilder extends WeatherActivitySubcomponent.Builder {
    private WeatherActivity seedInstance;

    @Override
    public void seedInstance(WeatherActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public WeatherActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WeatherActivity.class);
      return new WeatherActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class WeatherActivitySubcomponentImpl implements WeatherActivitySubcomponent {
    private WeatherActivitySubcomponentImpl(WeatherActivity seedInstance) {
    }

    @Override
    public void inject(WeatherActivity instance) {
      injectWeatherActivity(instance);
    }

    private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // Gets a new WeatherSync that shares the cached network and crypto objects.
      WeatherActivity_MembersInjector.injectWeatherSync(instance, getWeatherSync());
      return instance;
    }
  }

  // Builder for EnterPasswordActivity injections.
  private final class EnterPasswordActivitySubcomponentBuilder extends EnterPasswordActivitySubcomponent.Builder {
    private EnterPasswordActivity seedInstance;

    @Override
    public void seedInstance(EnterPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public EnterPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnterPasswordActivity.class);
      return new EnterPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class EnterPasswordActivitySubcomponentImpl implements EnterPasswordActivitySubcomponent {
    private EnterPasswordActivitySubcomponentImpl(EnterPasswordActivity seedInstance) {
    }

    @Override
    public void inject(EnterPasswordActivity instance) {
      injectEnterPasswordActivity(instance);
    }

    /**
     * Base members only.
     */
    private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for NewPasswordActivity injections.
  private final class NewPasswordActivitySubcomponentBuilder extends NewPasswordActivitySubcomponent.Builder {
    private NewPasswordActivity seedInstance;

    @Override
    public void seedInstance(NewPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewPasswordActivity.class);
      return new NewPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewPasswordActivitySubcomponentImpl implements NewPasswordActivitySubcomponent {
    private NewPasswordActivitySubcomponentImpl(NewPasswordActivity seedInstance) {
    }

    @Override
    public void inject(NewPasswordActivity instance) {
      injectNewPasswordActivity(instance);
    }

    /**
     * Base members only.
     */
    private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for VideoChatActivity injections.
  private final class VideoChatActivitySubcomponentBuilder extends VideoChatActivitySubcomponent.Builder {
    private VideoChatActivity seedInstance;

    @Override
    public void seedInstance(VideoChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public VideoChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VideoChatActivity.class);
      return new VideoChatActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class VideoChatActivitySubcomponentImpl implements VideoChatActivitySubcomponent {
    private VideoChatActivitySubcomponentImpl(VideoChatActivity seedInstance) {
    }

    @Override
    public void inject(VideoChatActivity instance) {
      injectVideoChatActivity(instance);
    }

    /**
     * Base members only.
     */
    private VideoChatActivity injectVideoChatActivity(VideoChatActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for ViewQRActivity injections.
  private final class ViewQRActivitySubcomponentBuilder extends ViewQRActivitySubcomponent.Builder {
    private ViewQRActivity seedInstance;

    @Override
    public void seedInstance(ViewQRActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ViewQRActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ViewQRActivity.class);
      return new ViewQRActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ViewQRActivitySubcomponentImpl implements ViewQRActivitySubcomponent {
    private ViewQRActivitySubcomponentImpl(ViewQRActivity seedInstance) {
    }

    @Override
    public void inject(ViewQRActivity instance) {
      injectViewQRActivity(instance);
    }

    /**
     * Base members only.
     */
    private ViewQRActivity injectViewQRActivity(ViewQRActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for TermConditionActivity injections.
  private final class TermConditionActivitySubcomponentBuilder extends TermConditionActivitySubcomponent.Builder {
    private TermConditionActivity seedInstance;

    @Override
    public void seedInstance(TermConditionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public TermConditionActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TermConditionActivity.class);
      return new TermConditionActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class TermConditionActivitySubcomponentImpl implements TermConditionActivitySubcomponent {
    private TermConditionActivitySubcomponentImpl(TermConditionActivity seedInstance) {
    }

    @Override
    public void inject(TermConditionActivity instance) {
      injectTermConditionActivity(instance);
    }

    /**
     * Base members only.
     */
    private TermConditionActivity injectTermConditionActivity(TermConditionActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for PdfViewerActivity injections.
  private final class PdfViewerActivitySubcomponentBuilder extends PdfViewerActivitySubcomponent.Builder {
    private PdfViewerActivity seedInstance;

    @Override
    public void seedInstance(PdfViewerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PdfViewerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PdfViewerActivity.class);
      return new PdfViewerActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class PdfViewerActivitySubcomponentImpl implements PdfViewerActivitySubcomponent {
    private PdfViewerActivitySubcomponentImpl(PdfViewerActivity seedInstance) {
    }

    @Override
    public void inject(PdfViewerActivity instance) {
      injectPdfViewerActivity(instance);
    }

    /**
     * Base members only.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for GenderActivity injections.
  private final class GenderActivitySubcomponentBuilder extends GenderActivitySubcomponent.Builder {
    private GenderActivity seedInstance;

    @Override
    public void seedInstance(GenderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public GenderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GenderActivity.class);
      return new GenderActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class GenderActivitySubcomponentImpl implements GenderActivitySubcomponent {
    private GenderActivitySubcomponentImpl(GenderActivity seedInstance) {
    }

    @Override
    public void inject(GenderActivity instance) {
      injectGenderActivity(instance);
    }

    /**
     * Base members only.
     */
    private GenderActivity injectGenderActivity(GenderActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for HealthActivity injections.
  private final class HealthActivitySubcomponentBuilder extends HealthActivitySubcomponent.Builder {
    private HealthActivity seedInstance;

    @Override
    public void seedInstance(HealthActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public HealthActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HealthActivity.class);
      return new HealthActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class HealthActivitySubcomponentImpl implements HealthActivitySubcomponent {
    private HealthActivitySubcomponentImpl(HealthActivity seedInstance) {
    }

    @Override
    public void inject(HealthActivity instance) {
      injectHealthActivity(instance);
    }

    private HealthActivity injectHealthActivity(HealthActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The health category repo is set on the activity under the categoryRepo name, then the
      // presenter is built with its own sync and repo.
      HealthActivity_MembersInjector.injectCategoryRepo(instance, getHealthCategoryRepo());
      HealthActivity_MembersInjector.injectHealthRepo(instance, getHealthRepo());
      HealthActivity_MembersInjector.injectPresenter(instance, getHealthPresenter());
      return instance;
    }
  }

  // Builder for FarmerOrderActivity injections.
  private final class FarmerOrderActivitySubcomponentBuilder extends FarmerOrderActivitySubcomponent.Builder {
    private FarmerOrderActivity seedInstance;

    @Override
    public void seedInstance(FarmerOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FarmerOrderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FarmerOrderActivity.class);
      return new FarmerOrderActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class FarmerOrderActivitySubcomponentImpl implements FarmerOrderActivitySubcomponent {
    private FarmerOrderActivitySubcomponentImpl(FarmerOrderActivity seedInstance) {
    }

    @Override
    public void inject(FarmerOrderActivity instance) {
      injectFarmerOrderActivity(instance);
    }

    private FarmerOrderActivity injectFarmerOrderActivity(FarmerOrderActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The repo and the sync's internal repo are two separate requests.
      FarmerOrderActivity_MembersInjector.injectFarmerOrderRepo(instance, getFarmerOrderRepo());
      FarmerOrderActivity_MembersInjector.injectFarmerOrderSync(instance, getFarmerOrderSync());
      return instance;
    }
  }

  // Builder for NewProductActivity injections.
  private final class NewProductActivitySubcomponentBuilder extends NewProductActivitySubcomponent.Builder {
    private NewProductActivity seedInstance;

    @Override
    public void seedInstance(NewProductActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public NewProductActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewProductActivity.class);
      return new NewProductActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewProductActivitySubcomponentImpl implements NewProductActivitySubcomponent {
    private NewProductActivitySubcomponentImpl(NewProductActivity seedInstance) {
    }

    @Override
    public void inject(NewProductActivity instance) {
      injectNewProductActivity(instance);
    }

    private NewProductActivity injectNewProductActivity(NewProductActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // Gets a category repo and a category sync built over another one.
      NewProductActivity_MembersInjector.injectCategoryRepo(instance, getCategoryRepo());
      NewProductActivity_MembersInjector.injectCategorySync(instance, getCategorySync());
      return instance;
    }
  }

  // Builder for FarmerOrderDetailActivity injections.
  private final class FarmerOrderDetailActivitySubcomponentBuilder extends FarmerOrderDetailActivitySubcomponent.Builder {
    private FarmerOrderDetailActivity seedInstance;

    @Override
    public void seedInstance(FarmerOrderDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FarmerOrderDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FarmerOrderDetailActivity.class);
      return new FarmerOrderDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class FarmerOrderDetailActivitySubcomponentImpl implements FarmerOrderDetailActivitySubcomponent {
    private FarmerOrderDetailActivitySubcomponentImpl(FarmerOrderDetailActivity seedInstance) {
    }

    @Override
    public void inject(FarmerOrderDetailActivity instance) {
      injectFarmerOrderDetailActivity(instance);
    }

    private FarmerOrderDetailActivity injectFarmerOrderDetailActivity(
        FarmerOrderDetailActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      // The presenter comes from a module call with no arguments besides the module, made again
      // for each activity.
      FarmerOrderDetailActivity_MembersInjector.injectPresenter(instance, AppModule_ProvideFarmerOrderDetailPresenterFactory.proxyProvideFarmerOrderDetailPresenter(appModule));
      FarmerOrderDetailActivity_MembersInjector.injectFarmerOrderRepo(instance, getFarmerOrderRepo());
      return instance;
    }
  }

  // Builder for ViewMapDeliveryFarmerOrderActivity injections.
  private final class ViewMapDeliveryFarmerOrderActivitySubcomponentBuilder extends ViewMapDeliveryFarmerOrderActivitySubcomponent.Builder {
    private ViewMapDeliveryFarmerOrderActivity seedInstance;

    @Override
    public void seedInstance(ViewMapDeliveryFarmerOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ViewMapDeliveryFarmerOrderActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ViewMapDeliveryFarmerOrderActivity.class);
      return new ViewMapDeliveryFarmerOrderActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ViewMapDeliveryFarmerOrderActivitySubcomponentImpl implements ViewMapDeliveryFarmerOrderActivitySubcomponent {
    private ViewMapDeliveryFarmerOrderActivitySubcomponentImpl(
        ViewMapDeliveryFarmerOrderActivity seedInstance) {
    }

    @Override
    public void inject(ViewMapDeliveryFarmerOrderActivity instance) {
      injectViewMapDeliveryFarmerOrderActivity(instance);
    }

    /**
     * Gets only the base activity members.
     */
    private ViewMapDeliveryFarmerOrderActivity injectViewMapDeliveryFarmerOrderActivity(
        ViewMapDeliveryFarmerOrderActivity instance) {
      BaseActivity_MembersInjector.injectLoadingIndicator(instance, AppModule_ProvideLoadingIndicatorFactory.proxyProvideLoadingIndicator(appModule));
      BaseActivity_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseActivity_MembersInjector.injectSecureCrypto(instance, provideCryptographyManagerProvider.get());
      BaseActivity_MembersInjector.injectPermissionManager(instance, providePermissionManagerProvider.get());
      BaseActivity_MembersInjector.injectUserRepo(instance, getUserRepo());
      BaseActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      return instance;
    }
  }

  // Builder for FeedByCategoryFragment injections.
  private final class FeedByCategoryFragmentSubcomponentBuilder extends FeedByCategoryFragmentSubcomponent.Builder {
    private FeedByCategoryFragment seedInstance;

    @Override
    public void seedInstance(FeedByCategoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FeedByCategoryFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FeedByCategoryFragment.class);
      return new FeedByCategoryFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class FeedByCategoryFragmentSubcomponentImpl implements FeedByCategoryFragmentSubcomponent {
    private FeedByCategoryFragmentSubcomponentImpl(FeedByCategoryFragment seedInstance) {
    }

    @Override
    public void inject(FeedByCategoryFragment instance) {
      injectFeedByCategoryFragment(instance);
    }

    private FeedByCategoryFragment injectFeedByCategoryFragment(FeedByCategoryFragment instance) {
      // The three BaseFragment members come first. They are the cached AppManager, NetworkManager
      // and cryptography object, not the activity base set.
      BaseFragment_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseFragment_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseFragment_MembersInjector.injectSecureCryptography(instance, provideCryptographyManagerProvider.get());
      // The presenter brings four objects of its own. The fragment then also gets the shared RxBus
      // and three repos requested separately.
      FeedByCategoryFragment_MembersInjector.injectPresenter(instance, getFeedByCategoryPresenter());
      FeedByCategoryFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
      FeedByCategoryFragment_MembersInjector.injectHealthRepo(instance, getHealthRepo());
      FeedByCategoryFragment_MembersInjector.injectNewsRepo(instance, getNewsRepo());
      FeedByCategoryFragment_MembersInjector.injectEmotionRepo(instance, getEmotionRepo());
      return instance;
    }
  }

  // Builder for SampleFragment injections.
  private final class SampleFragmentSubcomponentBuilder extends SampleFragmentSubcomponent.Builder {
    private SampleFragment seedInstance;

    @Override
    public void seedInstance(SampleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SampleFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SampleFragment.class);
      return new SampleFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class SampleFragmentSubcomponentImpl implements SampleFragmentSubcomponent {
    private SampleFragmentSubcomponentImpl(SampleFragment seedInstance) {
    }

    @Override
    public void inject(SampleFragment instance) {
      injectSampleFragment(instance);
    }

    /**
     * Sets only the three BaseFragment members.
     */
    private SampleFragment injectSampleFragment(SampleFragment instance) {
      BaseFragment_MembersInjector.injectAppManager(instance, provideAppManagerProvider.get());
      BaseFragment_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      BaseFragment_MembersInjector.injectSecureCryptography(instance, provideCryptographyManagerProvider.get());
      return instance;
    }
  }

  // Collects the modules before the component exists. Each setter returns this so calls can be
  // chained.
  public static final class Builder {
    private AppModule appModule;

    private AppDatabaseModule appDatabaseModule;

    private ReceiverModule receiverModule;

    private Builder() {
    }

    /**
     * Null is rejected with a NullPointerException. If called twice, the second module replaces
     * the first.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. If left unset, build() creates a default AppDatabaseModule.
     */
    public Builder appDatabaseModule(AppDatabaseModule appDatabaseModule) {
      this.appDatabaseModule = Preconditions.checkNotNull(appDatabaseModule);
      return this;
    }

    /**
     * Optional. If left unset, build() creates a default ReceiverModule.
     */
    public Builder receiverModule(ReceiverModule receiverModule) {
      this.receiverModule = Preconditions.checkNotNull(receiverModule);
      return this;
    }

    /**
     * Fills the gaps, then constructs the component, whose constructor runs initialize.
     */
    public AppComponent build() {
      // AppModule has no default here, so calling build() without appModule(...) throws an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Only the database module can be default-constructed. It is made with no arguments.
      if (appDatabaseModule == null) {
        this.appDatabaseModule = new AppDatabaseModule();
      }
      // The receiver module is defaulted the same way when not supplied.
      if (receiverModule == null) {
        this.receiverModule = new ReceiverModule();
      }
      // Each build() call makes a separate component with its own cached managers, bus and
      // receivers.
      return new DaggerAppComponent(appModule, appDatabaseModule, receiverModule);
    }
  }
}
