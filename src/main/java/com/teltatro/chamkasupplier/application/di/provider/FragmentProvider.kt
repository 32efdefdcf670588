/*
 * Registers the two news-feed fragments with dagger.android, and each fragment instance is
 * injected through its generated subcomponent when it requests injection, typically in onAttach.
 */
package com.teltatro.chamkasupplier.application.di.provider

import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment
import com.teltatro.chamkasupplier.ui.newsfeed.SampleFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentProvider {

    @ContributesAndroidInjector
    abstract fun provideSampleFragment(): SampleFragment

    @ContributesAndroidInjector
    abstract fun provideFeedByCategoryFragment() : FeedByCategoryFragment

}
