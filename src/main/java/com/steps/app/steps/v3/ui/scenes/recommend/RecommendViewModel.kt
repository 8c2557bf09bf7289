/*
 * Drives a recommendation screen. loadSliderData stores the incoming state and publishes its maps,
 * and updateMapState toggles one map's state. updateRecommendationState turns the maps and blurb
 * into a new recommendation: it sends an analytics event, saves worker parameters in shared
 * preferences keyed by location id, enqueues a network-bound RecommendationsWorker, and publishes
 * the result. LiveData writes use value, so calls must come from the main thread.
 */
package com.steps.app.steps.v3.ui.scenes.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.steps.app.steps.v3.data.worker.RecommendationsWorker
import com.steps.app.steps.v3.domain.model.slider.RecommendationMap
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapState
import com.steps.app.steps.v3.domain.model.step.RecommendationByLocation
import com.steps.app.steps.v3.domain.model.workerArg.RecommendWorkerParam

import dagger.hilt.android.lifecycle.HiltViewModel

import gk.RecommendationEvents

import javax.inject.Inject

import jt.Logger

import kn.RecommendationState
import kn.RecommendationStatus
import kn.RecommendationUpdate

import kotlinx.coroutines.launch

import lk.MapRepository
import lk.UserRepository

import app.sheet2.BaseViewModel

import ok.SharedPreferencesHelper
import ok.SharedPreferencesHelperImpl

import zi.MapRepositoryImpl
import zi.UserRepositoryImpl

@HiltViewModel
class RecommendViewModel @Inject constructor(
	private val userRepository: UserRepository,
	private val workManager: WorkManager,
	private val recommendationEvents: RecommendationEvents,
	private val mapRepository: MapRepository,
	private val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

	val recommendationStateLiveData = MutableLiveData<RecommendationUpdate?>()
	val mapsLiveData = MutableLiveData<List<RecommendationMap>>()

	private var workRequest: OneTimeWorkRequest? = null
	private var sliderData: RecommendationState? = null

	/**
	 * Builds the new state from the loaded slider data, or from defaults with empty ids if
	 * loadSliderData never ran. The user's own map supplies the slider map state, and every other
	 * map goes into the maps list.
	 */
	fun updateRecommendationState(blurb: String) {
		val existingSliderData = sliderData
		val recommendationSliderData = existingSliderData?.recommendationSliderData
			?: RecommendationSliderData.default()

		val maps = mapsLiveData.value.orEmpty()

		val locationId = existingSliderData?.locationId ?: ""
		val sliderLocationId = existingSliderData?.locationId ?: ""

		val myMap = maps.find { it.isMyMap() }
		val mapState = myMap?.state ?: RecommendationSliderMapState()

		val recommendationByLocation = RecommendationByLocation(
			locationId,
			recommendationSliderData.copy(
				sliderLocationId,
				mapState,
				recommendationSliderData.maps.copy(
					maps.filterNot { it.isMyMap() }
				),
				blurb
			)
		)

		val recommendCurrentState = recommendationByLocation.recommendationState
		val newRecommendedMaps = mapsLiveData.value.orEmpty()

		// Splits the maps that are not the user's own by their recommended flag; with A
		// recommended and B not, the event gets [A] and [B].
		val recommendedMaps = newRecommendedMaps
			.filter { !it.isMyMap() && it.isRecommended() }
			.map { it.id }

		val notRecommendedMaps = newRecommendedMaps
			.filter { !it.isMyMap() && !it.isRecommended() }
			.map { it.id }

		val blurbLength = recommendCurrentState.blurb?.length ?: 0

		// The event is sent in a coroutine, so the map lookup in fetchUserStatus does not hold up
		// the worker enqueue below.
		viewModelScope.launch {
			recommendationEvents.sendRecommendationUpdated(
				fetchUserStatus(sliderData?.mapId),
				recommendedMaps,
				notRecommendedMaps,
				blurbLength
			)
		}

		val recommendWorkerParam = RecommendWorkerParam(
			userId = sliderData?.userId ?: "",
			mapId = sliderData?.mapId ?: "",
			sliderData = recommendCurrentState,
			oldCategories = sliderData?.oldCategories ?: "default_categories",
			afterRecommend = sliderData?.afterRecommend
		)

		val paramLocationId = recommendWorkerParam.sliderData.locationId

		// Worker parameters are stored per location id
		val sharedPreferences = (sharedPreferencesHelper as SharedPreferencesHelperImpl).sharedPreferences
		// Reads the whole location-keyed map, replaces only this location's entry and writes it
		// back, so parameters for other locations survive. An empty or missing string parses to
		// null, hence the empty HashMap fallback.
		val json = sharedPreferences.getString("RECOMMENDATION_WORKER_PARAMS", "")
		val paramType = object : TypeToken<HashMap<String, RecommendWorkerParam>>() {}.type
		val recommendWorkerParams: HashMap<String, RecommendWorkerParam> =
			Gson().fromJson<HashMap<String, RecommendWorkerParam>>(json, paramType) ?: HashMap()
		recommendWorkerParams[paramLocationId] = recommendWorkerParam
		sharedPreferences.edit()
			.putString("RECOMMENDATION_WORKER_PARAMS", Gson().toJson(recommendWorkerParams))
			.apply()

		// Only the location id travels in the input data; the full parameters are the ones stored
		// above under that id.
		val workData = Data.Builder().putString(
			"OBJECT_ID",
			paramLocationId
		).build()

		val constraints = Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build()

		val workRequest = OneTimeWorkRequest.Builder(RecommendationsWorker::class.java)
			.setConstraints(constraints)
			.setInputData(workData)
			.build()

		workManager.enqueue(workRequest)

		this.workRequest = workRequest

		// RECOMMENDED if at least one map's state reports displaying as recommended, otherwise
		// DONE; an empty list gives DONE.
		val isRecommended = mapsLiveData.value.orEmpty().toMutableList().any {
			it.state.isDisplayingAsRecommended()
		}

		val recommendationStatus =
			if (isRecommended) RecommendationStatus.RECOMMENDED else RecommendationStatus.DONE

		// The last flag is true when the blurb differs from the loaded one; with nothing loaded,
		// any blurb counts as changed.
		recommendationStateLiveData.value = RecommendationUpdate(
			recommendationStatus,
			recommendationByLocation,
			this.workRequest?.id,
			blurb != sliderData?.recommendationSliderData?.blurb
		)
	}

	/**
	 * Should run before updateRecommendationState, which otherwise falls back to defaults and
	 * empty user and map ids. The user's image link, or an empty string, is used to build the map
	 * list.
	 */
	fun loadSliderData(recommendationState: RecommendationState) {
		sliderData = recommendationState
		val imageUrl = (userRepository as UserRepositoryImpl).getUser()?.imageLink.orEmpty()
		mapsLiveData.value = recommendationState.recommendationSliderData.mapsForRecommendations(imageUrl)
		viewModelScope.launch {
			recommendationEvents.sendRecommendationViewed()
		}
	}

	fun updateMapState(mapId: String, inBack: Boolean, isRandom: Boolean) {
		val currentMapList = mapsLiveData.value.orEmpty().toMutableList()
		val currentMapIndex = if (isRandom) {
			0
		} else {
			currentMapList.indexOfFirst { it.id == mapId }
		}

		// If no map has mapId, indexOfFirst gives -1 and this throws IndexOutOfBoundsException; an
		// empty list also throws when isRandom is true. With isRandom, only the first map changes.
		val recommendationMap = currentMapList[currentMapIndex]
		// The positional copy sets the state's first two properties both to inBack.
		val recommendationSliderState = recommendationMap.state.copy(
			inBack,
			inBack
		)

		val newRecommendationMap = recommendationMap.copy(
			state = recommendationSliderState
		)

		currentMapList[currentMapIndex] = newRecommendationMap

		mapsLiveData.value = currentMapList
	}

	/**
	 * Any exception from the lookup is logged and yields null, so the event is still sent with a
	 * null status; a null mapId queries an empty id.
	 */
	private suspend fun fetchUserStatus(mapId: String?) = try {
		(mapRepository as MapRepositoryImpl).mapDataSource.getMap(mapId.orEmpty())
			?.userStatus((userRepository as UserRepositoryImpl).getUser()?.id.orEmpty())
	} catch (ex: Exception) {
		Logger.logRecord(ex)
		null
	}
}
