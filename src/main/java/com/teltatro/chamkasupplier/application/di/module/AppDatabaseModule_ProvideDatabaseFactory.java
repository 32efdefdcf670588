package com.teltatro.chamkasupplier.application.di.module;

import android.content.Context;

import com.teltatro.chamkasupplier.data.database.AppDatabase;

import dagger.internal.Preconditions;

/**
 * The component calls proxyProvideDatabase for every repo it builds; the module keeps the one
 * AppDatabase it built, so every call returns that database.
 */
public final class AppDatabaseModule_ProvideDatabaseFactory {
  public static AppDatabase proxyProvideDatabase(AppDatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
