package app.fileproducer

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Stands for the file producer DataStore's preferencesDataStore makes: the named preferences file in
 * the app's files. kind is the tag of the merged class it was built as.
 */
class ProduceFileLambda(val kind: Int, private val context: Context, private val name: String) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(name)
}
