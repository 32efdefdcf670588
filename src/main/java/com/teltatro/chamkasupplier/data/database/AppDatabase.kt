/*
 * Declares the app's single Room database: the ten entity tables it owns, the converters it
 * applies, and one DAO accessor per entity. Room generates the concrete subclass at compile time
 * and implements each abstract DAO getter here. Instances come from Room's database builder, and
 * callers reach the tables only through the returned DAOs.
 */
package com.teltatro.chamkasupplier.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.teltatro.chamkasupplier.BuildConfig
import com.teltatro.chamkasupplier.data.database.dao.BannerDao
import com.teltatro.chamkasupplier.data.database.dao.CategoryDao
import com.teltatro.chamkasupplier.data.database.dao.CommodityDao
import com.teltatro.chamkasupplier.data.database.dao.EmotionDao
import com.teltatro.chamkasupplier.data.database.dao.FarmerOrderDao
import com.teltatro.chamkasupplier.data.database.dao.HealthCategoryDao
import com.teltatro.chamkasupplier.data.database.dao.HealthDao
import com.teltatro.chamkasupplier.data.database.dao.NewsDao
import com.teltatro.chamkasupplier.data.database.dao.ProductDao
import com.teltatro.chamkasupplier.data.database.dao.UserDao
import com.teltatro.chamkasupplier.data.database.converter.DateConverter
import com.teltatro.chamkasupplier.data.database.converter.FeedTypeConverter
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom
import com.teltatro.chamkasupplier.data.database.entity.CategoryRoom
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom
import com.teltatro.chamkasupplier.data.database.entity.EmotionRoom
import com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom
import com.teltatro.chamkasupplier.data.database.entity.HealthRoom
import com.teltatro.chamkasupplier.data.database.entity.NewsRoom
import com.teltatro.chamkasupplier.data.database.entity.ProductRoom
import com.teltatro.chamkasupplier.data.database.entity.UserRoom

/**
 * Every table that a DAO query uses must be listed in entities, because Room checks queries
 * against these classes at compile time. The version comes from BuildConfig.DATABASE_VERSION, so
 * changing any entity's columns means raising that value. Otherwise Room throws when it opens a
 * database whose stored schema differs.
 */
@Database(
    entities = [NewsRoom::class, BannerRoom::class, HealthRoom::class, CategoryRoom::class,
        HealthCategoryRoom::class, EmotionRoom::class, UserRoom::class, ProductRoom::class,
        CommodityRoom::class, FarmerOrderRoom::class],
    version = BuildConfig.DATABASE_VERSION
)
/**
 * These converters are registered at database level, so they apply to every entity and DAO here,
 * including the Date updated_at field inherited from BaseRoom.
 */
@TypeConverters(DateConverter::class, FeedTypeConverter::class)
abstract class AppDatabase : RoomDatabase(){

    abstract fun newsDao(): NewsDao

    abstract fun bannerDao(): BannerDao

    abstract fun healthDao(): HealthDao

    abstract fun categoryDao(): CategoryDao

    abstract fun healthCategoryDao(): HealthCategoryDao

    abstract fun emotionDao(): EmotionDao

    abstract fun userDao(): UserDao

    abstract fun productDao(): ProductDao

    abstract fun commodityDao(): CommodityDao

    abstract fun farmerOrderDao(): FarmerOrderDao

}
