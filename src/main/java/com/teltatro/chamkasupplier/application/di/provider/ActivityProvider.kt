/*
 * Registers each screen activity with dagger.android so that it can receive field injection. For
 * every abstract method annotated @ContributesAndroidInjector, Dagger generates at compile time a
 * subcomponent and an AndroidInjector factory keyed by the returned activity class. When an
 * activity asks for injection, the dispatching injector looks up that activity's class in the map
 * and builds a fresh subcomponent for that instance. The module is never instantiated and takes
 * effect only once a component includes it.
 */
package com.teltatro.chamkasupplier.application.di.provider

import com.teltatro.chamkasupplier.ui.ForgotPasswordActivity
import com.teltatro.chamkasupplier.ui.PdfViewerActivity
import com.teltatro.chamkasupplier.ui.ProfileActivity
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.SplashActivity
import com.teltatro.chamkasupplier.ui.TermConditionActivity
import com.teltatro.chamkasupplier.ui.VideoChatActivity
import com.teltatro.chamkasupplier.ui.ViewQRActivity
import com.teltatro.chamkasupplier.ui.WeatherActivity
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity
import com.teltatro.chamkasupplier.ui.health.HealthActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import com.teltatro.chamkasupplier.ui.sale.NewProductActivity
import com.teltatro.chamkasupplier.ui.sale.ProductActivity
import com.teltatro.chamkasupplier.ui.update.BirthDateActivity
import com.teltatro.chamkasupplier.ui.update.EnterPasswordActivity
import com.teltatro.chamkasupplier.ui.update.GenderActivity
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity
import com.teltatro.chamkasupplier.ui.update.NewPhoneActivity
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order.ViewMapDeliveryFarmerOrderActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * It is abstract because Dagger reads only the method signatures, so no method bodies or module
 * instances are needed.
 */
@Module
abstract class ActivityProvider {


    /**
     * Only the return type matters to Dagger, and the method name is not used at runtime. Because
     * no modules are listed, the subcomponent sees only the bindings of its parent component.
     */
    @ContributesAndroidInjector
    abstract fun provideSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun providePdfViewerActivity(): PdfViewerActivity

    @ContributesAndroidInjector
    abstract fun provideNewsFeedActivity(): NewsFeedActivity
    @ContributesAndroidInjector
    abstract fun provideNewsFeedDetailActivity(): NewsFeedDetailActivity

    @ContributesAndroidInjector
    abstract fun provideMainActivity(): MainActivity

    /**
     * Being registered here does not inject the activity by itself. The activity must still
     * request injection, usually with AndroidInjection.inject(this) before super.onCreate.
     */
    @ContributesAndroidInjector
    abstract fun provideSignInActivity(): SignInActivity

    @ContributesAndroidInjector
    abstract fun provideForgotPasswordActivity(): ForgotPasswordActivity

    @ContributesAndroidInjector
    abstract fun provideWeatherActivity(): WeatherActivity

    @ContributesAndroidInjector
    abstract fun provideHealthActivity(): HealthActivity

    @ContributesAndroidInjector
    abstract fun provideFarmerOrderActivity(): FarmerOrderActivity
    @ContributesAndroidInjector
    abstract fun provideFarmerOrderDetailActivity(): FarmerOrderDetailActivity


    @ContributesAndroidInjector
    abstract fun provideViewQRActivity(): ViewQRActivity


    @ContributesAndroidInjector
    abstract fun provideTermConditionActivity(): TermConditionActivity

    @ContributesAndroidInjector
    abstract fun provideViewMapDeliveryFarmerOrderActivity(): ViewMapDeliveryFarmerOrderActivity


    @ContributesAndroidInjector
    abstract fun provideVerifyActivity(): VerifyActivity
    @ContributesAndroidInjector
    abstract fun provideProfileActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun provideNewPhoneActivity(): NewPhoneActivity

    @ContributesAndroidInjector
    abstract fun provideBirthDateActivity(): BirthDateActivity
    @ContributesAndroidInjector
    abstract fun provideGenderActivity(): GenderActivity
    @ContributesAndroidInjector
    abstract fun provideEnterPasswordActivity(): EnterPasswordActivity

    @ContributesAndroidInjector
    abstract fun provideNewPasswordActivity(): NewPasswordActivity

    @ContributesAndroidInjector
    abstract fun provideVideoChatActivity(): VideoChatActivity

    @ContributesAndroidInjector
    abstract fun provideProductActivity(): ProductActivity

    /**
     * Each activity instance gets its own subcomponent, so it shares only the parent's scoped
     * bindings. A new activity needs a new method here, and listing the same class twice fails at
     * compile time with a duplicate map key.
     */
    @ContributesAndroidInjector
    abstract fun provideNewProductActivity(): NewProductActivity
}
