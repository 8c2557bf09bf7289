package app.migrationaction

/**
 * The clean-up step of a SharedPreferences migration; kind is the tag of the merged class it was
 * built as.
 */
class MigrationLambda(val kind: Int, val next: Any?)
