package com.teltatro.chamkasupplier.data.database

import android.app.Application
import com.teltatro.chamkasupplier.application.di.module.AppDatabaseModule
import java.util.Date
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opens the database as the app does (AppDatabaseModule.provideDatabase) for each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class DbTest {
    val module = AppDatabaseModule()
    lateinit var db: AppDatabase

    @Before
    fun open() {
        db = module.provideDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    /** Minute [n] after a fixed moment. */
    fun at(n: Int) = Date(1_600_000_000_000L + n * 60_000L)
}
