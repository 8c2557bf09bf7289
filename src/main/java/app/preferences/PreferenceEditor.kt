/*
 * A second name for DataStore's MutablePreferences, the editable preferences an edit block
 * receives.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

typealias PreferenceEditor = MutablePreferences
