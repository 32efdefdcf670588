/*
 * Opens the Room database once and hands Dagger repository objects that wrap its DAOs.
 * provideDatabase goes through getInstance, which builds the database on first use and then reuses
 * the AppDatabase cached in INSTANCE. The build adds the 1-to-2 migration, the logging callbacks
 * and truncate journaling. Each repo provider takes that AppDatabase and wraps one of its DAOs in
 * the matching Impl class.
 */
package com.teltatro.chamkasupplier.application.di.module

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.teltatro.chamkasupplier.BuildConfig
import com.teltatro.chamkasupplier.data.database.AppDatabase
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo
import com.teltatro.chamkasupplier.data.database.repo.BannerRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo
import com.teltatro.chamkasupplier.data.database.repo.ProductRepoImpl
import com.teltatro.chamkasupplier.data.database.repo.UserRepo
import com.teltatro.chamkasupplier.data.database.repo.UserRepoImpl

import dagger.Module
import dagger.Provides

import timber.log.Timber

import java.util.Date
import java.util.concurrent.Executors

@Module
class AppDatabaseModule {

    /**
     * Caches the database for this module object; volatile so a thread that skips the synchronized
     * block still sees a fully published reference.
     */
    @Volatile
    private var INSTANCE: AppDatabase? = null

    /**
     * Uses double-checked locking: the unlocked null test keeps later calls cheap, and the second
     * test inside synchronized stops two first callers from both building a database. Only the
     * first call's context is used; later contexts are ignored.
     */
    fun getInstance(context: Context): AppDatabase {
        INSTANCE ?: synchronized(this) {
            INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }

        return INSTANCE!!
    }

    /**
     * Moves a version 1 schema to version 2: both weather tables are dropped with their data, and
     * farmer orders gain a nullable type column that is null for every existing row.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS tb_weather")
            database.execSQL("DROP TABLE IF EXISTS tb_forecast")
            database.execSQL("ALTER TABLE tb_farmer_order ADD COLUMN type TEXT")
        }
    }

    private fun roomCallbacks(): RoomDatabase.Callback {
        return object : RoomDatabase.Callback() {
            /**
             * Runs only when the database file is first created, not when an existing file is
             * migrated or opened.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Timber.d("RoomDatabase was created at ${Date()} ")
                Executors.newSingleThreadScheduledExecutor().execute {
                }
            }

            /**
             * Runs each time the database is opened, including right after creation.
             */
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Timber.d("RoomDatabase was opened at ${Date()}")
            }
        }
    }

    /**
     * In TRUNCATE mode, SQLite commits by emptying the rollback journal file instead of deleting
     * it.
     */
    private fun buildDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, BuildConfig.DATABASE_NAME)
            .allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2)
            .addCallback(roomCallbacks())
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .build()
    }


    /**
     * This is unscoped, so Dagger calls it for every request, and getInstance keeps it to one
     * database per module object.
     */
    @Provides
    fun provideDatabase(context: Context) = getInstance(context)


    @Provides
    fun provideUserRepo(appDatabase: AppDatabase): UserRepo {
        return UserRepoImpl(appDatabase.userDao())
    }

    @Provides
    fun provideCommodityRepo(appDatabase: AppDatabase): CommodityRepo {
        return CommodityRepoImpl(appDatabase.commodityDao())
    }

    @Provides
    fun provideCategoryRepo(appDatabase: AppDatabase): CategoryRepo {
        return CategoryRepoImpl(appDatabase.categoryDao())
    }

    @Provides
    fun provideProductRepo(appDatabase: AppDatabase): ProductRepo {
        return ProductRepoImpl(appDatabase.productDao())
    }

    @Provides
    fun provideNewsRepo(appDatabase: AppDatabase): NewsRepo {
        return NewsRepoImpl(appDatabase.newsDao())
    }

    @Provides
    fun provideBannerRepo(appDatabase: AppDatabase): BannerRepo {
        return BannerRepoImpl(appDatabase.bannerDao())
    }

    @Provides
    fun provideHealthRepo(appDatabase: AppDatabase): HealthRepo {
        return HealthRepoImpl(appDatabase.healthDao())
    }

    @Provides
    fun provideHealthCategoryRepo(appDatabase: AppDatabase): HealthCategoryRepo {
        return HealthCategoryRepoImpl(appDatabase.healthCategoryDao())
    }

    @Provides
    fun provideFarmerOrderRepo(appDatabase: AppDatabase): FarmerOrderRepo {
        return FarmerOrderRepoImpl(appDatabase.farmerOrderDao())
    }

    @Provides
    fun provideEmotionRepo(appDatabase: AppDatabase): EmotionRepo {
        return EmotionRepoImpl(appDatabase.emotionDao())
    }
}
