package com.zomato.library.locations.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The locations library's database: the locations the user recently used, newest first.
 * [getInstance] opens it once per process (creating the schema on first run).
 */
class ZLocationDB private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_RECENT_LOCATIONS (" +
                "entity_id INTEGER NOT NULL, " +
                "entity_type TEXT NOT NULL, " +
                "location_json TEXT NOT NULL, " +
                "used_at INTEGER NOT NULL, " +
                "PRIMARY KEY (entity_id, entity_type))",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_RECENT_LOCATIONS")
        onCreate(db)
    }

    companion object {
        private const val DB_NAME = "zomato_locations.db"
        private const val DB_VERSION = 1
        const val TABLE_RECENT_LOCATIONS = "recent_locations"

        @Volatile
        private var instance: ZLocationDB? = null

        @JvmStatic
        fun getInstance(context: Context): ZLocationDB =
            instance ?: synchronized(this) {
                instance ?: ZLocationDB(context.applicationContext ?: context).also {
                    instance = it
                    // Opening here creates or upgrades the schema before any screen needs it.
                    it.writableDatabase
                }
            }
    }
}
