/*
 * Gives each container's plugin its own SQLite file named from the container name; for example,
 * "ads" gives plugger_events_ads.db. The helper is cached, so repeated calls share it. store()
 * wraps a private preference file.
 */
package com.dream.sports.pluggermodule.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Hands out the plugger's settings store and one events database per container, each opened once. */
class DatabaseInjector(private val context: Context) {
    /**
     * Keyed by Container, a data class, so two Container objects with equal names share one entry.
     */
    private val databases = HashMap<Container, EventsDatabase>()

    fun store(): KeyValueStore? = KeyValueStore(context.getSharedPreferences("plugger_store", Context.MODE_PRIVATE))

    /**
     * Synchronized so that two threads asking for the same container at once get one helper, not
     * two over the same file.
     */
    @Synchronized
    fun forContainer(container: Container): EventsDatabase =
        databases.getOrPut(container) { EventsDatabase(context, "plugger_events_" + container.name + ".db") }

    class EventsDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
        private val dao = EventDao(this)

        fun dao(): EventDao = dao

        override fun onCreate(db: SQLiteDatabase) {
            // The primary key is (status, event_id), so one event id can hold one row per status.
            db.execSQL(
                "CREATE TABLE events (event_id TEXT NOT NULL, status TEXT NOT NULL, payload TEXT NOT NULL, " +
                    "timestamp INTEGER NOT NULL, retry_count INTEGER NOT NULL, PRIMARY KEY (status, event_id))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
