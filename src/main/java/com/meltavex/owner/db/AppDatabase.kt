/*
 * Opens one Room database file, app_data.db, with the KeyInfoBean table, and hands out a single
 * instance for the whole process. getInstance builds the database on first use, and callers reach
 * the table through roomDao().
 */
package com.meltavex.owner.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.meltavex.owner.bean.KeyInfoBean
import com.meltavex.owner.db.dao.RoomDao

@Database(entities = [KeyInfoBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun roomDao(): RoomDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // The null check is repeated inside the lock so that two threads which both
                    // saw null build only one database, and @Volatile makes the stored instance
                    // visible to other threads.
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }

            return INSTANCE!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // The application context is used so the singleton does not keep the first caller's
            // context alive; allowMainThreadQueries lets DAO calls run on the main thread.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_data.db"
            ).allowMainThreadQueries().build()
        }
    }
}
