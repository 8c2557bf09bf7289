package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences DataStore, under the name the component's code gives it. */
typealias PreferenceStore = DataStore<Preferences>
