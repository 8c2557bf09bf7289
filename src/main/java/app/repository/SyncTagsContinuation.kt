/*
 * Applies new tag and category priorities to the locally stored map, then sends the same
 * priorities to the server through safeCall. The local save happens whatever the server returns. A
 * map missing locally skips the save, but the request is still sent.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.EditCategoriesBody
import com.steps.app.steps.v3.data.model.request.EditTagsItem
import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import app.reorder.ReorderCategoryModel
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun ApiCallRepository.syncTags(
	mapId: String,
	tags: List<ReorderCategoryModel>,
) : ResultWrapper<SuccessResponse> {
	val updates = tags.map {
		EditTagsItem(
			id = it.id,
			priority = it.priority
		)
	}

	val map = mapDao.loadMapById(mapId)

	val tagsWithPriorityLocally: MutableList<TagObjectRoom> = map?.tagsObjects.orEmpty().toMutableList()
	val categoriesWithPriorityLocally: MutableList<TagCategoriesRoom> =
		map?.categories.orEmpty().toMutableList()

	tags.forEach {
		// Each id is looked up in both lists, so an id that matches a tag and a category updates
		// both. Ids that match nothing change nothing locally but are still sent.
		val index = tagsWithPriorityLocally.indexOfFirst { v -> v.id == it.id }
		if (index >= 0) {
			tagsWithPriorityLocally[index] =
				tagsWithPriorityLocally[index].copy(priority = it.priority)
		}
		val index1 = categoriesWithPriorityLocally.indexOfFirst { v -> v.id == it.id }
		if (index1 >= 0) {
			categoriesWithPriorityLocally[index1] =
				categoriesWithPriorityLocally[index1].copy(priority = it.priority)
		}
	}

	map?.copy(
		tagsObjects = tagsWithPriorityLocally,
		categories = categoriesWithPriorityLocally
	)?.let {
		mapDao.saveMap(it, true)
	}

	return safeApiCall.safeCall {
		api.editMapTagCategories(
			mapId = mapId,
			body = EditCategoriesBody(updates)
		)
	}
}
