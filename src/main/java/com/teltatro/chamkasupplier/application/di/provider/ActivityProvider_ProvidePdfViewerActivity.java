package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.PdfViewerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.providePdfViewerActivity. DaggerAppComponent implements
 * PdfViewerActivitySubcomponent and its Builder, and keys that Builder by PdfViewerActivity in its
 * map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvidePdfViewerActivity.PdfViewerActivitySubcomponent.class)
public abstract class ActivityProvider_ProvidePdfViewerActivity {
  @Subcomponent
  public interface PdfViewerActivitySubcomponent extends AndroidInjector<PdfViewerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PdfViewerActivity> {}
  }
}
