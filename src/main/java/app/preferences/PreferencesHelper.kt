package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import com.steps.app.steps.v3.ui.model.RatingStateModel

/**
 * The app's DataStore preferences, as its callers use them. SettingsRepository implements it.
 */
interface PreferencesHelper {
    val dataStore: DataStore<Preferences>
    suspend fun observeSettings(): String?
    suspend fun observeSettingsMap(): HashMap<String, RecommendWorkerParam>
    suspend fun getLastRecommendation(): String?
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
}
