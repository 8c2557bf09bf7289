/*
 * Runs a recommendation in the background without passing its full parameters through WorkManager:
 * enqueue stores a RecommendWorkerParam in preferences under a random id, and doWork reads it back
 * by that id. doWork splits the maps into recommended and not recommended, uploads any
 * attachments, updates the local slider data and then calls fetchRecommendations. On success it
 * saves the returned pin card with a chosen targetMapId. On GenericError it restores the pin card
 * and place read before the call and fails with the error message. Both of those paths remove the
 * stored param.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import models.AttachmentRepository
import models.StepRepository
import app.preferences.PreferencesHelper
import app.preferences.SettingsRepository
import app.preferences.saveRecommendWorkerParam
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import java.util.UUID
import app.steps.parcelable.recommendationAttachmentsUploadCoroutine
import com.steps.app.steps.v3.data.model.request.RecommendationsRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.slider.RecommendationMap

class RecommendationsWorker(
    appContext: Context,
    params: WorkerParameters,
    val stepRepository: StepRepository,
    val attachmentRepository: AttachmentRepository,
    val preferencesHelper: PreferencesHelper
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing id ends the work as a failure before anything is read or removed.
        val id = inputData.getString(ObjectId) ?: return Result.failure()

        // This also fails when the param under this id has already been removed.
        val recommendWorkerParam = preferencesHelper.getLastRecommendation(id) ?: return Result.failure()
        val li = recommendWorkerParam.attachments

        // An empty stepId falls back to the slider's locationId, but only for the first pin card
        // lookup; updateSliderData and savePinCard still get the raw stepId.
        val stepId = recommendWorkerParam.stepId.ifEmpty { recommendWorkerParam.sliderData.locationId }
        val sliderData = recommendWorkerParam.sliderData
        val allMaps = recommendWorkerParam.allCategories
        // allCategories wins whenever it has items; the slider's own maps are used only when it is
        // empty.
        val maps = allMaps.ifEmpty { sliderData.maps.items }
        val recommendedLocationMaps = mutableListOf<RecommendationMap>()
        val notRecommendedLocationMaps = mutableListOf<RecommendationMap>()
        maps.forEach { map ->
            if (map.isRecommended) {
                recommendedLocationMaps.add(map)
            } else {
                notRecommendedLocationMaps.add(map)
            }
        }
        // The recommended maps, and one more when myMapState is recommended.
        val selectedMapsCount = recommendedLocationMaps.size + if (sliderData.myMapState.isRecommended) 1 else 0
        // This is true only when currentMapId belongs to a map in maps that is also recommended.
        val targetMapIdMatch = maps.firstOrNull { it.isRecommended && it.id == recommendWorkerParam.currentMapId } != null

        // The place and pin card are read before anything is changed, so the GenericError branch
        // can put them back.
        val place = stepRepository.getPlace(sliderData.locationId)
        val pinCard = stepRepository.getPinCard(stepId)
        // When stepId has no pin card, the place's locationId is tried next, and an empty string
        // is used when there is no place.
        val temp = if (pinCard != null) pinCard else stepRepository.getPinCard(place?.locationId.orEmpty())

        // Blank-named maps are dropped only from the slider data stored locally; the request below
        // is built from the unfiltered lists.
        val filteredMaps = sliderData.maps.copy(items = sliderData.maps.items.filter { !it.name.isBlank() })
        // This reads allCategories directly, so nothing is moved to the front when the maps came
        // from the slider instead.
        val toSet = recommendWorkerParam.allCategories.filter { it.isRecommended }.map { it.id }
        preferencesHelper.moveItemsToFront(ArrayList(toSet))

        // The upload finishes before the slider is updated, but the image ids it returns are not
        // used here.
        if (li.isNotEmpty()) {
            collectAttachmentImageIds(li)
        }

        // For example, two recommended maps with myMapState not recommended give a count of 2, so
        // true is passed.
        stepRepository.updateSliderData(
            recommendWorkerParam.stepId,
            targetMapIdMatch,
            selectedMapsCount != 0,
            sliderData.copy(maps = filteredMaps),
            recommendWorkerParam.recommendationContext == "map"
        )

        // The current map is only sent when recommending from the map screen
        val mapId = if (recommendWorkerParam.recommendationContext == "map") recommendWorkerParam.currentMapId else null

        val recommendationRequest = RecommendationsRequest(
            sliderData.myMapState.isRecommended,
            sliderData.blurb ?: "",
            recommendedLocationMaps.map { it.id },
            notRecommendedLocationMaps.map { it.id }
        )

        when (val result = stepRepository.fetchRecommendations(
            recommendWorkerParam.sliderData.locationId,
            recommendWorkerParam.recommendationContext,
            recommendWorkerParam.categoryId,
            mapId,
            recommendWorkerParam.userId,
            recommendationRequest,
            temp?.recContext
        )) {
            is ResultWrapper.Success -> {
                val value = result.value
                val cardData = value.cardData
                // The current map becomes the target only if it was recommended; otherwise the
                // previous card's target is kept, which is null when there was no previous card.
                cardData.targetMapId = if (recommendedLocationMaps.map { it.id }.contains(recommendWorkerParam.currentMapId)) {
                    recommendWorkerParam.currentMapId
                } else {
                    temp?.cardData?.targetMapId
                }
                // The context flag carries over from the previous pin card and defaults to false.
                value.context = temp?.context ?: false
                stepRepository.savePinCard(recommendWorkerParam.stepId, value)
            }
            is ResultWrapper.GenericError -> {
                preferencesHelper.removeRecommendation(id)
                // Restore the previously stored pin card and place
                if (temp != null) {
                    stepRepository.restorePinCard(temp)
                }
                if (place != null) {
                    stepRepository.savePlace(place)
                }
                // The message is returned to observers under the "ERROR_MESSAGE" output key.
                return Result.failure(workDataOf("ERROR_MESSAGE" to result.error.message))
            }
        }

        // This is reached after Success and after any result type that the when does not match.
        preferencesHelper.removeRecommendation(id)
        return Result.success()
    }

    /**
     * This keeps only successful uploads whose imageId is non-null and non-empty.
     */
    suspend fun collectAttachmentImageIds(uris: List<AttachmentObject>): List<String> =
        coroutineScope {
            recommendationAttachmentsUploadCoroutine(uris, this@RecommendationsWorker)
        }
            .filterIsInstance<ResultWrapper.Success<AttachmentObject>>()
            .mapNotNull { it.value.imageId }
            .filter { it.isNotEmpty() }

    companion object {
        const val ObjectId = "OBJECT_ID"

        /**
         * Stores [param] in the preferences under a new id, which doWork reads back through
         * getLastRecommendation, and queues the worker with that id.
         */
        suspend fun enqueue(workManager: WorkManager, param: RecommendWorkerParam, preferencesHelper: PreferencesHelper): OneTimeWorkRequest {
            val id = UUID.randomUUID().toString()
            // The cast throws when the helper passed in is not a SettingsRepository.
            val store = preferencesHelper as SettingsRepository
            store.dataStore.edit { it.saveRecommendWorkerParam(id, param, store) }
            // Only the id goes into the input data; the param itself stays in the DataStore until
            // doWork removes it.
            val request = OneTimeWorkRequestBuilder<RecommendationsWorker>().setInputData(workDataOf(ObjectId to id)).build()
            workManager.enqueue(request)
            return request
        }
    }
}
