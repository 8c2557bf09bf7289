/*
 * Concrete Room database: it builds the SQLite open helper, registers seven tables for change
 * tracking, empties them on request, lists the auto-migrations and lazily creates each DAO. Room
 * calls createOpenHelper to open the file, and onDatabaseOpened stores the opened handle and
 * starts the tracker that createInvalidationTracker builds. Every DAO getter locks on this
 * instance and caches its result in a volatile field, so each DAO is built at most once per
 * database object.
 */
package com.steps.app.steps.v3.data.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.pincard.dao.BusinessStatusMigration
import app.pincard.dao.CategoriesDao
import app.pincard.dao.ContactsDao
import app.pincard.dao.MapDao
import app.pincard.dao.MapDaoProvider
import dao.OpenCallback
import app.pincard.dao.PinCardDao
import app.pincard.dao.PlaceDao
import app.pincard.dao.RecommendationDao
import java.util.Collections

class AtlyDatabase_Impl : AtlyDatabase() {
    /**
     * Volatile so the unlocked read at the top of each getter sees a DAO fully published under the
     * lock by another thread; null means not yet created.
     */
    @Volatile
    private var mapDao: MapDao? = null

    @Volatile
    private var placeDao: PlaceDao? = null

    @Volatile
    private var pinCardDao: PinCardDao? = null

    @Volatile
    private var categoriesDao: CategoriesDao? = null

    @Volatile
    private var searchDao: RecommendationDao? = null

    @Volatile
    private var contactsDao: ContactsDao? = null

    @Volatile
    private var userDao: MapDaoProvider? = null
    
    /**
     * RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach
     * OpenCallback through it, and Room checks the hashes against the schema recorded in the file.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema identity hash and legacy hash
        val openCallback = RoomOpenHelper(
            config,
            OpenCallback(this),
            "3343a8a53402d85a6fba6d53230b6948",
            "616ad0ee7c86d9402145edeb85a30e6d"
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            openCallback,
            false,
            false
        )
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    /**
     * Called by OpenCallback when the database opens, so observers of its tables are notified.
     */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * A table missing from this list cannot be observed, so a new table belongs here and in
     * clearAllTables; the empty maps mean no shadow tables or views are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "map_table",
            "place_table",
            "pin_card_table",
            "categories_table",
            "search_table",
            "contacts_table",
            "user_table"
        )
    }

    override fun clearAllTables() {
        // Fails here on the main thread unless the database allows main-thread queries, because
        // clearing blocks on disk work.
        assertNotMainThread()
        val writableDatabase = openHelper.writableDatabase
        try {
            // One transaction covers all seven deletes, so a failure part-way rolls every table
            // back; only a run that gets past the last delete marks it successful.
            beginTransaction()
            writableDatabase.execSQL("DELETE FROM `map_table`")
            writableDatabase.execSQL("DELETE FROM `place_table`")
            writableDatabase.execSQL("DELETE FROM `pin_card_table`")
            writableDatabase.execSQL("DELETE FROM `categories_table`")
            writableDatabase.execSQL("DELETE FROM `search_table`")
            writableDatabase.execSQL("DELETE FROM `contacts_table`")
            writableDatabase.execSQL("DELETE FROM `user_table`")
            setTransactionSuccessful()
        } finally {
            // Runs even if a delete throws: the transaction ends, committing only when marked
            // successful, and then a full checkpoint moves the write-ahead log into the main file.
            endTransaction()
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while this connection is
            // still in one, such as an outer transaction wrapping this call.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    /**
     * Every DAO maps to an empty list, which tells Room that none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, MutableList<Class<*>>> {
        val converters = HashMap<Class<*>, MutableList<Class<*>>>()
        converters[MapDao::class.java] = Collections.emptyList()
        converters[PlaceDao::class.java] = Collections.emptyList()
        converters[PinCardDao::class.java] = Collections.emptyList()
        converters[CategoriesDao::class.java] = Collections.emptyList()
        converters[RecommendationDao::class.java] = Collections.emptyList()
        converters[ContactsDao::class.java] = Collections.emptyList()
        converters[MapDaoProvider::class.java] = Collections.emptyList()
        return converters
    }

    /**
     * Returns a new list on each call with the steps 1 to 2 and 3 to 4; the spec map argument is
     * not read, which matches the empty set returned below.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = ArrayList<Migration>()
        migrations.add(BusinessStatusMigration(1, 2, 0))
        migrations.add(BusinessStatusMigration(3, 4, 1))
        return migrations
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Double-checked locking: a cached DAO is returned without locking; otherwise the null check
     * repeats under the lock on this database, so racing threads create only one MapDao. The
     * getters below follow the same pattern on the same lock.
     */
    override fun getMapDao(): MapDao {
        mapDao?.let { return it }
        return synchronized(this) {
            if (mapDao == null) {
                mapDao = MapDao(this)
            }
            mapDao!!
        }
    }

    override fun getPlaceDao(): PlaceDao {
        placeDao?.let { return it }
        return synchronized(this) {
            if (placeDao == null) {
                placeDao = PlaceDao(this)
            }
            placeDao!!
        }
    }

    override fun getPinCardDao(): PinCardDao {
        pinCardDao?.let { return it }
        return synchronized(this) {
            if (pinCardDao == null) {
                pinCardDao = PinCardDao(this)
            }
            pinCardDao!!
        }
    }

    override fun getCategoriesDao(): CategoriesDao {
        categoriesDao?.let { return it }
        return synchronized(this) {
            if (categoriesDao == null) {
                categoriesDao = CategoriesDao(this)
            }
            categoriesDao!!
        }
    }

    override fun getSearchDao(): RecommendationDao {
        searchDao?.let { return it }
        return synchronized(this) {
            if (searchDao == null) {
                searchDao = RecommendationDao(this)
            }
            searchDao!!
        }
    }

    override fun getContactsDao(): ContactsDao {
        contactsDao?.let { return it }
        return synchronized(this) {
            if (contactsDao == null) {
                contactsDao = ContactsDao(this)
            }
            contactsDao!!
        }
    }

    override fun getUserDao(): MapDaoProvider {
        userDao?.let { return it }
        return synchronized(this) {
            if (userDao == null) {
                userDao = MapDaoProvider(this)
            }
            userDao!!
        }
    }
}
