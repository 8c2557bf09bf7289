package app.prefsmigration

/**
 * The key filter of a SharedPreferences migration: which keys it copies (allKeys for every key).
 */
class MigrationKeyFilter(val keys: Set<String>, val next: Any?)

object PreferenceMigrations {
    /** The set that stands for every key; compared by identity. */
    val allKeys: Set<String> = mutableSetOf()
}
