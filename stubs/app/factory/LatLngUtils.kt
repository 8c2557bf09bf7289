package app.factory

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.datastorecore.CorruptionHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Stands for DataStore's PreferenceDataStoreFactory under another name: createDataStore builds the
 * preferences store with its corruption handler, migrations, scope and file.
 */
object LatLngUtils {
    fun createDataStore(
        corruptionHandler: CorruptionHandler,
        migrations: List<DataMigration<Preferences>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        ReplaceFileCorruptionHandler { corruptionHandler.produceNewData(it) as Preferences },
        migrations,
        scope,
        produceFile
    )
}
