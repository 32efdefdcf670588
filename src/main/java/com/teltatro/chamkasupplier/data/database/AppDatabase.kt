package com.teltatro.chamkasupplier.data.database

import androidx.room.RoomDatabase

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

/**
 * Room generates the body of each abstract DAO getter. A new DAO needs its getter here and its
 * entity in the database's entity list, or Room's generated code fails to compile.
 */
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
