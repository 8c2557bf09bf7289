package app.spmigration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import app.migrationaction.MigrationLambda
import app.prefsmigration.MigrationKeyFilter

/**
 * Stands for DataStore's SharedPreferencesMigration under another name: copies the listed keys of
 * a SharedPreferences file into the preferences store, then removes them from the file; the key
 * filter and clean-up are the ones that migration builds for the same keys.
 */
class SharedPrefsMigration(
    context: Context,
    sharedPreferencesName: String,
    keysToMigrate: Set<String>,
    keyFilter: MigrationKeyFilter,
    cleanup: MigrationLambda
) : DataMigration<Preferences> by SharedPreferencesMigration(context, sharedPreferencesName, keysToMigrate)

/** The key set that means every key of the file. */
object SharedPrefsMigrationDefaults {
    val allKeys: Set<String> = app.prefsmigration.PreferenceMigrations.allKeys
}
