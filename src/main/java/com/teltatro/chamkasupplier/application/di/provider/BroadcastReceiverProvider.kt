/*
 * Registers the app's broadcast receivers with dagger.android, generating one subcomponent and one
 * injector factory per receiver class. The system creates receivers, not Dagger, so a receiver
 * gets its fields only when it calls AndroidInjection.inject(this, context), normally at the start
 * of onReceive.
 */
package com.teltatro.chamkasupplier.application.di.provider

import com.teltatro.chamkasupplier.service.ConnectivityReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverProvider {

    @ContributesAndroidInjector
    abstract fun provideAlarmServiceStatusReceiver(): AlarmServiceStatusReceiver

    /**
     * The method name does not have to match the class: this one returns WeatherSyncAlarmReceiver,
     * and only the return type keys the injector.
     */
    @ContributesAndroidInjector
    abstract fun provideWeatherSyncReceiver(): WeatherSyncAlarmReceiver

    @ContributesAndroidInjector
    abstract fun provideRainForecastAlarmReceiver(): RainForecastAlarmReceiver

    @ContributesAndroidInjector
    abstract fun provideCurrentWeatherReceiver(): CurrentWeatherAlarmReceiver

    @ContributesAndroidInjector
    abstract fun providePublicSyncStateReceiver(): PublicSyncStateReceiver

    @ContributesAndroidInjector
    abstract fun providePrivateSyncStateReceiver(): PrivateSyncStateReceiver

    @ContributesAndroidInjector
    abstract fun provideConnectivityReceiver(): ConnectivityReceiver

}
