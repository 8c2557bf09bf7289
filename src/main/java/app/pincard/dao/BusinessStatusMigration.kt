package app.pincard.dao

import a4.a_2

/**
 * Adds the `businessStatus` column: mode 0 to `place_table`,
 * any other mode to `pin_card_table` and `search_table`.
 */
class BusinessStatusMigration(
    from: Int,
    to: Int,
    val mode: Int,
) : a_2(from, to) {
    override fun a(database: e4.c_2) {
        when (mode) {
            // SQLite ADD COLUMN appends to the table, and existing rows get NULL with or without
            // the DEFAULT clause.
            0 -> database.f("ALTER TABLE place_table ADD COLUMN businessStatus TEXT")
            else -> {
                // Each table gets its own ALTER statement, because one statement cannot change two
                // tables.
                database.f(
                    "ALTER TABLE `pin_card_table` ADD COLUMN `businessStatus` TEXT DEFAULT NULL",
                )
                database.f(
                    "ALTER TABLE `search_table` ADD COLUMN `businessStatus` TEXT DEFAULT NULL",
                )
            }
        }
    }
}
