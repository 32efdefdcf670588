/*
 * Registers the app's background services with dagger.android so that each one can be
 * field-injected. Dagger generates one subcomponent per listed service class. A service receives
 * its dependencies only after it calls AndroidInjection.inject(this), normally in onCreate before
 * using any of them.
 */
package com.teltatro.chamkasupplier.application.di.provider

import com.teltatro.chamkasupplier.service.ConnectivityService
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceProvider {

    @ContributesAndroidInjector
    abstract fun provideAlarmServiceStatusService(): AlarmServiceStatusService

    @ContributesAndroidInjector
    abstract fun provideAppAlarmService(): AppAlarmService

    @ContributesAndroidInjector
    abstract fun providePublicSyncStateService(): PublicSyncStateService

    @ContributesAndroidInjector
    abstract fun providePrivateSyncStateService(): PrivateSyncStateService


    /**
     * Each service instance gets its own subcomponent, so services share only the bindings that
     * are scoped in the parent component.
     */
    @ContributesAndroidInjector
    abstract fun provideConnectivityService(): ConnectivityService



}
