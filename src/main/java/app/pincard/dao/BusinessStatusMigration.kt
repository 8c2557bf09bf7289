/*
 * Room schema migration that adds one nullable TEXT column, picking the target tables by mode;
 * AtlyQueries.migration builds the mode 0 instance for versions 1 to 2.
 */
package app.pincard.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the `businessStatus` column: mode 0 to `place_table`,
 * any other mode to `pin_card_table` and `search_table`.
 */
class BusinessStatusMigration(
    from: Int,
    to: Int,
    val mode: Int,
) : Migration(from, to) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (mode) {
            0 -> database.execSQL("ALTER TABLE place_table ADD COLUMN businessStatus TEXT")
            else -> {
                // Existing rows in both tables read NULL for businessStatus after the change.
                database.execSQL(
                    "ALTER TABLE `pin_card_table` ADD COLUMN `businessStatus` TEXT DEFAULT NULL",
                )
                database.execSQL(
                    "ALTER TABLE `search_table` ADD COLUMN `businessStatus` TEXT DEFAULT NULL",
                )
            }
        }
    }
}
