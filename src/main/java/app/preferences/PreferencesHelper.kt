package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import com.steps.app.steps.v3.ui.model.RatingStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's DataStore preferences, as its callers use them. SettingsRepository implements it.
 */
interface PreferencesHelper {
    val dataStore: DataStore<Preferences>
    suspend fun observeSettings(): String?
    suspend fun observeSettingsMap(): HashMap<String, RecommendWorkerParam>
    suspend fun getLastRecommendation(): String?
    suspend fun getAppSession(): AppSession
    suspend fun getViewedSliderCount(): Int?
    suspend fun shouldShowTooltip(): Boolean
    suspend fun getSavedPlacesCount(): Int?
    suspend fun migrateSettings()
    suspend fun setRecommendation(recommend: String?)
    suspend fun moveItemsToFront(categories: ArrayList<String>)
    suspend fun saveAppSession(session: AppSession)
    suspend fun saveLastRecommendation(recommend: String?)
    suspend fun setBooleanFlag(flag: Boolean)
    suspend fun setStringValue(s: String?)
    suspend fun saveRatingState(ratingState: RatingStateModel)
    suspend fun incrementSavedPlaces()
    suspend fun saveSavedPlacesCount(count: Int)
    suspend fun getLastRecommendation(id: String): RecommendWorkerParam?
    suspend fun removeRecommendation(id: String)
    suspend fun readMapPreference(mapId: String)
    suspend fun writeFollowFriendsTooltipShown()
    suspend fun setFollowSomeoneFromContact()
    suspend fun followFriendsFromContact(): Boolean
    fun getCeliacCriteriaSeen(): Flow<Boolean>
    suspend fun resetViewSafetyCriteria()
    suspend fun setCeliacCriteriaViewed(viewed: Boolean)
    fun getLocationPermissionState(): Flow<String?>
    suspend fun saveLocationPermissionState(state: String?)
    fun getBackgroundPermissionDeclined(): Flow<Boolean>
    fun getDairyFreeCategory(): Flow<Boolean?>

    /** A stored flag as it changes; an unset flag reads as true. */
    fun dataFlow(key: Preferences.Key<Boolean>): Flow<Boolean> = dataStore.data.map { it[key] ?: true }

    /** Whether the subscribe screen was shown before (the trial reminder is scheduled on the first). */
    suspend fun get(): Boolean = dataStore.data.first()[SUBSCRIBE_SCREEN_SHOWN] ?: false

    /** Marks the subscribe screen as shown. */
    suspend fun majorStep15SubscribeScreenShown() {
        dataStore.edit { it[SUBSCRIBE_SCREEN_SHOWN] = true }
    }

    companion object {
        /**
         * Whether pushes are shown (FirebaseService drops every message while it is false): the settings'
         * push_notification_enable, which the migration carries over from the older preferences.
         */
        val ADS_ENABLED = booleanPreferencesKey("push_notification_enable")

        /** The id of the map last selected on the home screen. */
        val SELECTED_MAP_ID = androidx.datastore.preferences.core.stringPreferencesKey("SELECTED_MAP_ID")

        val SUBSCRIBE_SCREEN_SHOWN = booleanPreferencesKey("MAJOR_STEP_15_SUBSCRIBE_SCREEN_SHOWN")
    }
}
