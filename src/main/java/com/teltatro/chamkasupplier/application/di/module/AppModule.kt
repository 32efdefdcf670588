/*
 * Builds the app's Dagger object graph. The App passed to the constructor serves as the Context
 * and as the first argument of every sync object. A single SecurityKeyCryptography,
 * NetworkManager, AppManager and a few other helpers are scoped as singletons. The key for
 * SecurityKeyCryptography comes from an encrypted asset, and every sync provider receives that one
 * shared instance along with the network manager. PrivateSync is assembled from eight of the topic
 * syncs, and presenters get the repos and syncs they need; unscoped providers create a new object
 * on every injection.
 */
package com.teltatro.chamkasupplier.application.di.module

import android.content.Context

import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailPresenterImpl
import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo
import com.teltatro.chamkasupplier.service.ConnectivityReceiver
import com.teltatro.chamkasupplier.sync.WeatherSync
import com.teltatro.chamkasupplier.sync.priv.BannerSync
import com.teltatro.chamkasupplier.sync.priv.CategorySync
import com.teltatro.chamkasupplier.sync.priv.CommoditySync
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync
import com.teltatro.chamkasupplier.sync.priv.HealthSync
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.sync.priv.PrivateSync
import com.teltatro.chamkasupplier.sync.priv.ProductSync
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailPresenter
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailPresenterImpl
import com.teltatro.chamkasupplier.ui.health.HealthPresenter
import com.teltatro.chamkasupplier.ui.health.HealthPresenterImpl
import com.teltatro.chamkasupplier.ui.home.MainPresenter
import com.teltatro.chamkasupplier.ui.home.MainPresenterImpl
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryPresenter
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryPresenterImpl
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedPresenter
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedPresenterImpl
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailPresenter
import com.teltatro.chamkasupplier.ui.verifycode.VerifyPresenter
import com.teltatro.chamkasupplier.ui.verifycode.VerifyPresenterImpl
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.AppNativeManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.rxbus.RxBus
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.teltatro.chamkasupplier.util.shared.SharedData

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The included modules' bindings join any component that installs this module, so the receivers
 * from ReceiverModule share this module's scope.
 */
@Module(
  includes = [
    AppDatabaseModule::class,
    ReceiverModule::class
  ]
)
/**
 * The module needs the App instance as a constructor argument, so Dagger cannot create it. It must
 * be built with the application and handed to the component builder before the graph is created.
 */
class AppModule(private val app: App) {

  /**
   * The provider is unscoped, but it always returns the same App object, so every Context injected
   * from here is the application context.
   */
  @Provides
  fun provideApplicationContext(): Context {
    return app
  }

  @Provides
  @Singleton
  fun provideCryptographyManager(): SecurityKeyCryptography {
    // The AssetManager from the application's resources is what lets copyAndDecrypt open the
    // bundled asset.
    val assets = app.resources.assets
    val decrypt = AppNativeManager.copyAndDecrypt(assets, "chamka.enc")

    // Keep only non-null characters below U+03E8 from the decrypted key
    var sKey = ""
    decrypt.forEach {
      if (it != '\u0000' && it < 1000.toChar()) {
        sKey += it
      }
    }

    // Because this provider is @Singleton, the asset is decrypted only once per component, and
    // every sync receives this same cryptography object.
    return SecurityKeyCryptography(sKey.toString())
  }

  @Provides
  @Singleton
  fun provideNetworkManager(): NetworkManager {
    return NetworkManager.getInstance(app)
  }

  @Provides
  @Singleton
  fun provideAppManager(context: Context): AppManager {
    val appManager = AppManager()
    // These preference reads happen once, when AppManager is first requested; the singleton then
    // carries those values. On a fresh install with nothing stored, the result is isLogged false,
    // token null, userId -1, and whatever AppEnv.getAppEnv returns for -1.
    appManager.isLogged = PrefManager.instance(context).getBoolean("usr_logged", false)
    appManager.token = PrefManager.instance(context).getString("token", null)
    appManager.userId = PrefManager.instance(context).getInt("usr_id", -1)
    // The stored integer is converted through AppEnv.getAppEnv. The -1 default is what it receives
    // when no environment has been saved.
    appManager.appEnv = PrefManager.instance(
      context
    ).getInt("app_env", -1).let { AppEnv.getAppEnv(it) }

    return appManager
  }

  @Provides
  @Singleton
  fun provideSharedData(): SharedData = SharedData()

  @Provides
  @Singleton
  fun providePermissionManager(): PermissionManager = PermissionManager()

  @Provides
  @Singleton
  fun provideRxBus(): RxBus = RxBus()

  /**
   * There is no scope here, so each injection point gets its own LoadingIndicator rather than a
   * shared one.
   */
  @Provides
  fun provideLoadingIndicator(): LoadingIndicator = LoadingIndicator()


  //Sync
  @Provides
  fun provideNewsSync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    newsRepo: NewsRepo
  ): NewsSync {
    return NewsSync(
      app, networkManager, secureCrypto, newsRepo
    )
  }

  @Provides
  fun provideHealthSync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    repo: HealthRepo
  ): HealthSync {
    return HealthSync(
      app, networkManager, secureCrypto, repo
    )
  }

  @Provides
  fun provideCommoditySync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    commodityRepo: CommodityRepo
  ): CommoditySync {
    return CommoditySync(app, networkManager, secureCrypto, commodityRepo)
  }

  @Provides
  fun provideHealthCategorySync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    repo: HealthCategoryRepo
  ): HealthCategorySync {
    return HealthCategorySync(app, networkManager, secureCrypto, repo)
  }

  @Provides
  fun provideProductSync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    productRepo: ProductRepo
  ): ProductSync {
    return ProductSync(app, networkManager, secureCrypto, productRepo)
  }

  @Provides
  fun provideWeatherSync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography
  ): WeatherSync {
    // WeatherSync is the only topic sync here built without a repository.
    return WeatherSync(app, networkManager, secureCrypto)
  }

  @Provides
  fun provideCategorySync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    categoryRepo: CategoryRepo
  ): CategorySync {
    return CategorySync(
      app, networkManager, secureCrypto, categoryRepo
    )
  }

  @Provides
  fun provideBannerSync(
    networkManager: NetworkManager,
    secureCrypto: SecurityKeyCryptography,
    bannerRepo: BannerRepo
  ): BannerSync {
    return BannerSync(
      app, networkManager, secureCrypto, bannerRepo
    )
  }

  @Provides
  fun provideFarmerOrderSync(
    networkManager: NetworkManager, secureCrypto: SecurityKeyCryptography,
    repo: FarmerOrderRepo
  ):
      FarmerOrderSync {
    return FarmerOrderSync(
      app, networkManager, secureCrypto, repo
    )
  }

  @Provides
  fun providePrivateSync(
    networkManager: NetworkManager,
    appManager: AppManager,
    secureCrypto: SecurityKeyCryptography,
    newsSync: NewsSync,
    bannerSync: BannerSync,
    farmerOrderSync: FarmerOrderSync,
    productSync: ProductSync
    , commoditySync: CommoditySync,
    healthCategorySync: HealthCategorySync,
    healthSync: HealthSync,
    categorySync: CategorySync
  ): PrivateSync {
    // PrivateSync combines AppManager with eight topic syncs. Dagger creates a fresh instance of
    // each of those syncs for this call, separate from the syncs that presenters receive.
    return PrivateSync(
      app, networkManager, appManager, secureCrypto,
      newsSync, bannerSync, farmerOrderSync, productSync, commoditySync, healthCategorySync,
      healthSync, categorySync
    )
  }

  //Presenter
  @Provides
  fun provideNewsFeedPresenter(
    newsSync:
    NewsSync, commoditySync: CommoditySync
  ): NewsFeedPresenter {
    return NewsFeedPresenterImpl(
      newsSync, commoditySync
    )
  }

  @Provides
  fun provideMainPresenter(
    newsRepo:
    NewsRepo,
    newsSync: NewsSync
  ): MainPresenter {
    return MainPresenterImpl(
      newsRepo,
      newsSync
    )
  }

  @Provides
  fun provideFeedByCatePresenter(
    newsRepo: NewsRepo,
    newsSync: NewsSync,
    healthRepo: HealthRepo,
    healthSync: HealthSync
  ): FeedByCategoryPresenter {
    return FeedByCategoryPresenterImpl(
      newsRepo, newsSync, healthRepo, healthSync
    )
  }

  @Provides
  fun provideNewsFeedDetailPresenter(
    newsRepo:
    NewsRepo,
    healthRepo: HealthRepo
  ): NewsFeedDetailPresenter {
    return NewsFeedDetailPresenterImpl(
      newsRepo,
      healthRepo
    )
  }

  @Provides
  fun provideHealthPresenter(
    healthCategorySync: HealthCategorySync,
    healthCategoryRepo: HealthCategoryRepo
  ): HealthPresenter {
    return HealthPresenterImpl(healthCategorySync, healthCategoryRepo)
  }

  /**
   * This presenter and the farmer order detail presenter take no dependencies from the graph.
   */
  @Provides
  fun provideVerifyPresenter(): VerifyPresenter {
    return VerifyPresenterImpl()
  }

  @Provides
  fun provideFarmerOrderDetailPresenter(): FarmerOrderDetailPresenter {
    return FarmerOrderDetailPresenterImpl()
  }

  /**
   * Unlike the presenters, the connectivity receiver is a singleton, so every injection point
   * shares one instance.
   */
  @Provides
  @Singleton
  fun provideConnectivityReceiver(): ConnectivityReceiver = ConnectivityReceiver()

}
