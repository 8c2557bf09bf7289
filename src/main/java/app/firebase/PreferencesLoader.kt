package app.firebase

import app.preferences.PreferencesHelperImpl
import app.repository.MappedFlow
import com.steps.app.steps.v3.data.firebase.FirebaseService
import kotlinx.coroutines.flow.first

class PreferencesLoader internal constructor(
    private val service: FirebaseService,
) {

    /** Reads the first mapped value from the preferences data store. */
    suspend fun load(): Any? {
        // Throws ClassCastException for any other helper implementation. first() suspends until
        // the data store emits.
        val helper = service.preferencesHelper as PreferencesHelperImpl
        return MappedFlow(helper.dataStore.data, 22).first()
    }
}
