package com.renrorel.uboayecosmetic.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.DeliveryTimeSlotDao
import app.dao.ProductDao
import app.dao.SlideShowDao

/**
 * The app's local database: the cart (product_table), the home slides (slide_show) and the
 * delivery fees and time slots for checkout (delivery_fee, time_slot). Screens read it on the main
 * thread, so main-thread queries are allowed.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun productDao(): ProductDao

    abstract fun slideShowDao(): SlideShowDao

    abstract fun deliveryTimeSlotDao(): DeliveryTimeSlotDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private var owner: Application? = null

        /**
         * synchronized makes the check and the build one step, so two threads never build two
         * databases at once.
         */
        fun getDatabase(application: Application): AppDatabase = synchronized(this) {
            // owner is compared by identity: a different Application gets a new database, the same
            // one reuses the cached instance.
            if (instance == null || owner !== application) {
                instance = Room.databaseBuilder(application, AppDatabase::class.java, "uboaye_database")
                    .allowMainThreadQueries()
                    .build()
                owner = application
            }
            instance!!
        }
    }
}
