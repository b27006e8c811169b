/*
 * A Room database that stores Contact rows in the file "contacts_db" at schema version 3. One
 * instance is built lazily from the application context and returned by getInstance(). Older files
 * are upgraded in two steps, from 1 to 2 and then from 2 to 3.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import app.Contact
import app.ContactDao

@Database(entities = [Contact::class], version = 3, exportSchema = false)
abstract class ContactDatabase : RoomDatabase() {
  abstract fun contactDao(): ContactDao
  companion object {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // The exception is swallowed, so a failed ALTER, such as a column that already exists,
        // still counts as a completed migration.
        try {
          database.execSQL(
            "ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER"
          )
        } catch (e: Exception) {
        }
      }
    }
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
        try {
          database.execSQL(
            "ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL"
          )
          // This must run after the ALTER so the column exists. Rows with is_following = 1 become
          // 'FOLLOWING'; any other value, including NULL, becomes 'FOLLOW'.
          database.execSQL("UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END");
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }

    /**
     * SYNCHRONIZED makes sure the database is built only once, even when several threads reach it
     * at the same time.
     */
    val db: ContactDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      Room.databaseBuilder(
          DreamApplication.getInstance(),
          ContactDatabase::class.java,
          "contacts_db"
        )
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
        .build()
    }

    @JvmStatic
    fun getInstance(): ContactDatabase = db
  }
}
