package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import com.steps.app.steps.v3.ui.model.RatingStateModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SettingsRepository(
    override val dataStore: DataStore<Preferences>,
    val json: Json,
) : PreferencesHelper {

    /**
     * Returns one current value rather than a stream; first() waits for DataStore's first
     * emission.
     */
    override suspend fun observeSettings() = dataStore.data.map { it[stringPreferencesKey("RECOMMEND_PARAM")] }.first()

    override suspend fun observeSettingsMap() = dataStore.data.map { preferences ->
        preferences[stringPreferencesKey("RECOMMENDATION_WORKER_PARAMS")]?.let {
            json.decodeFromString<HashMap<String, RecommendWorkerParam>?>(it)
        } ?: HashMap()
    }.first()

    // The stored value is cleared once it has been read.
    override suspend fun getLastRecommendation() = dataStore.data.map { it[stringPreferencesKey("LAST_RECOMMENDATION")] }.firstOrNull().also {
        saveLastRecommendation(null)
    }

    // The stored session, or a new one started now when none is stored (AppStateFlowMapper case 0).
    override suspend fun getAppSession() =
        flow<Any?> { dataStore.data.collect(AppStateFlowMapper(this, this@SettingsRepository, 0)) }.first() as AppSession

    // The home's saved-places tip count that saveSavedPlacesCount keeps; -1 (none kept, or the tip done) hides the tip.
    override suspend fun getViewedSliderCount() = dataStore.data.map { it[intPreferencesKey("NUMBER_OF_SAVED_PLACES")] ?: -1 }.first()

    override suspend fun shouldShowTooltip(): Boolean {
        val sliderCount = getViewedSliderCount() as Int
        // The tooltip shows only for counts from 0 to 5, e.g. 3 shows it, while 6 or -1 hides it.
        return (sliderCount == -1 || sliderCount > 5).not()
    }

    override suspend fun getSavedPlacesCount() = dataStore.data.map { it[intPreferencesKey("SAVED_PLACES_COUNT")] }.first()

    override suspend fun migrateSettings() {
        // No version is stored until a migration has run once, so it is carried over only when there.
        val currentVersion = dataStore.data.map { it[intPreferencesKey("CURRENT_VERSION")] }.first()
        // Both values are read before any edit, so what is passed on comes from the pre-migration
        // snapshot.
        val recommendParams = observeSettingsMap()

        dataStore.edit { it.clear() }
        dataStore.edit { it[stringPreferencesKey("RECOMMENDATION_WORKER_PARAMS")] = json.encodeToString(recommendParams) }
        if (currentVersion != null) dataStore.edit { it[intPreferencesKey("CURRENT_VERSION")] = currentVersion }
    }

    override suspend fun setRecommendation(recommend: String?) {
        dataStore.edit { if (recommend == null) it.remove(stringPreferencesKey("RECOMMEND_PARAM")) else it[stringPreferencesKey("RECOMMEND_PARAM")] = recommend }
    }

    // Items already stored move to the front; new ones are appended.
    override suspend fun moveItemsToFront(categories: ArrayList<String>) {
        // Example: stored [a, b] with categories [b, c] gives [b, a, c]. Nothing stored counts as
        // an empty list.
        val items = (dataStore.data.map { it[stringSetPreferencesKey("RECENT_CATEGORIES")] }.first() ?: emptySet()).toMutableList()
        for (category in categories) {
            if (items.contains(category)) {
                items.remove(category)
                items.add(0, category)
            } else {
                items.add(category)
            }
        }
        dataStore.edit { it.saveRecentCategories(items) }
    }

    override suspend fun saveAppSession(session: AppSession) {
        dataStore.edit { it.saveMixpanelSession(this, session) }
    }

    override suspend fun saveLastRecommendation(recommend: String?) {
        dataStore.edit { if (recommend == null) it.remove(stringPreferencesKey("LAST_RECOMMENDATION")) else it[stringPreferencesKey("LAST_RECOMMENDATION")] = recommend }
    }

    override suspend fun setBooleanFlag(flag: Boolean) {
        dataStore.edit { it.setGfeSensitivityScreen(flag) }
    }

    override suspend fun setStringValue(s: String?) {
        dataStore.edit { it.setBannerWithMapId(s) }
    }

    override suspend fun saveRatingState(ratingState: RatingStateModel) {
        dataStore.edit { RatingStateWriter(this, ratingState)(it) }
    }

    override suspend fun incrementSavedPlaces() {
        (getViewedSliderCount() as Int).takeIf { it != -1 }?.let { count ->
            saveSavedPlacesCount(count + 1)
        }
    }

    override suspend fun saveSavedPlacesCount(count: Int) {
        dataStore.edit { SavedPlacesCountWriter(count)(it) }
    }

    // The worker parameters stored for one recommendation (SettingsFlowCollector kind 0).
    override suspend fun getLastRecommendation(id: String) =
        flow<Any?> { dataStore.data.collect(SettingsFlowCollector(this, id, this@SettingsRepository, 0)) }.first() as RecommendWorkerParam?

    override suspend fun removeRecommendation(id: String) {
        dataStore.edit { it.removeRecommendationParam(id, this) }
    }

    // Marks the map's slider as viewed (SettingsFlowCollector kind 1).
    override suspend fun readMapPreference(mapId: String) {
        flow<Any?> { dataStore.data.collect(SettingsFlowCollector(this, mapId, this@SettingsRepository, 1)) }.first()
    }

    override suspend fun writeFollowFriendsTooltipShown() {
        dataStore.edit(FollowFriendsTooltipWriter())
    }

    override suspend fun setFollowSomeoneFromContact() {
        dataStore.edit { it.setFollowSomeoneFromContact() }
    }

    override suspend fun followFriendsFromContact() =
        dataStore.data.map { it[booleanPreferencesKey("FOLLOW_SOMEONE_FROM_CONTACT")] ?: false }.first()

    override fun getCeliacCriteriaSeen() = dataStore.data.map { it[booleanPreferencesKey("VIEW_SAFETY_CRITERIA")] ?: true }

    override suspend fun resetViewSafetyCriteria() {
        dataStore.edit(ViewSafetyCriteriaResetter())
    }

    override suspend fun setCeliacCriteriaViewed(viewed: Boolean) {
        dataStore.edit { it.setCeliacSafetyElementState(viewed) }
    }

    /** The stored reason for the map's opening (setMapOpeningReason), which sendMapOpened sends as DataOpenMap's reason. */
    fun getUserId() = dataStore.data.map { it[stringPreferencesKey("REASON_FOR_MAP_OPENING")] }

    override fun getLocationPermissionState() = dataStore.data.map { it[stringPreferencesKey("LAST_PERMISSION_STATE")] }

    override suspend fun saveLocationPermissionState(state: String?) {
        dataStore.edit { LastPermissionStateWriter(state)(it) }
    }

    override fun getBackgroundPermissionDeclined() =
        dataStore.data.map { it[booleanPreferencesKey("IS_BACKGROUND_LOCATION_DENIED_BY_USER")] ?: false }

    /** Clears the flag that setBackgroundLocationDenied sets, so the background location ask may show again. */
    suspend fun resetBackgroundLocationDenied() {
        dataStore.edit { it[booleanPreferencesKey("IS_BACKGROUND_LOCATION_DENIED_BY_USER")] = false }
    }

    override fun getDairyFreeCategory() = dataStore.data.map { it[booleanPreferencesKey("DAIRY_FREE_INTERESTED_CLICKED")] }

    suspend fun syncSavedPlaces() {
        val key = intPreferencesKey("SAVED_PLACES_COUNT")
        // Only a count carried over from the older SharedPreferences (see the migration's keys) is kept up.
        (dataStore.data.map { it[key] }.first() as Int?)?.takeIf { it >= 0 }?.let { currentCount ->
            dataStore.edit(SavedPlacesCountIncrementer(key, currentCount))
        }
    }

}
