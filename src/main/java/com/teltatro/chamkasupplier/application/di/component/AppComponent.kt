/*
 * Builds the app-wide Dagger graph from the Android support injection module, the app module and
 * the receiver, service, activity and fragment binding modules, then fills in the App's injected
 * fields.
 */
package com.teltatro.chamkasupplier.application.di.component

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.application.di.module.AppModule
import com.teltatro.chamkasupplier.application.di.provider.ActivityProvider
import com.teltatro.chamkasupplier.application.di.provider.BroadcastReceiverProvider
import com.teltatro.chamkasupplier.application.di.provider.FragmentProvider
import com.teltatro.chamkasupplier.application.di.provider.ServiceProvider

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, BroadcastReceiverProvider::class,
    ServiceProvider::class, ActivityProvider::class, FragmentProvider::class])
interface AppComponent {
    fun inject(app: App)
}
