package app.pincard.dao

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Room's 1→2 migration adds businessStatus to place_table; mode 1 adds it to the other two tables. */
@RunWith(RobolectricTestRunner::class)
class BusinessStatusMigrationTest {
    private fun columns(db: SupportSQLiteDatabase, table: String) =
        db.query("PRAGMA table_info($table)").use { c -> List(c.count) { c.moveToNext(); c.getString(1) } }

    @Test
    fun addsBusinessStatusColumns() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    listOf("place_table", "pin_card_table", "search_table").forEach { db.execSQL("CREATE TABLE $it (id TEXT PRIMARY KEY)") }
                }
                // Left empty because the database is only ever opened at version 1.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        BusinessStatusMigration(1, 2, 0).migrate(db)
        BusinessStatusMigration(3, 4, 1).migrate(db)
        // Exact equality also fails if either migration added the column twice or to the wrong
        // table.
        assertEquals(listOf("id", "businessStatus"), columns(db, "place_table"))
        assertEquals(listOf("id", "businessStatus"), columns(db, "pin_card_table"))
        assertEquals(listOf("id", "businessStatus"), columns(db, "search_table"))
    }
}
