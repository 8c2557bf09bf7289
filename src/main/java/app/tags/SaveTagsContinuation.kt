/*
 * Validates an edited category and its tags, stopping with an error state on an empty name, no
 * named tags or duplicate names. Otherwise it compares the view model's items with the loaded
 * tagsState to find what changed. Reorders are posted directly through the repository, and the
 * remaining changes are enqueued as one work request. Values that did not change become null.
 */
package app.tags

import app.util3.CommonUtils
import com.steps.app.steps.v3.data.model.request.EditTagsItem
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import forgotpassword.StateUpdateLambda
import kotlinx.coroutines.withContext

internal suspend fun saveTagsContinuation(vm: EditCategoryViewModel) {
    // Validate category name
    if (vm.category.name.isEmpty()) {
        // String resource id of the empty category name error
        vm.category.errorRes = 2131886383
        vm.emitTagsState()
        return
    }

    // List filtering runs on the view model's dispatcher, while state is emitted back on the
    // caller's context.
    val selected = withContext(vm.dispatcher) {
        vm.items.filter { it.model.name.isNotBlank() }
    }
    if (selected.isEmpty()) {
        withContext(vm.dispatcher) {
            vm.markEmptyTagsError()
        }
        vm.emitTagsState()
        return
    }

    // Validate duplicate names
    val duplicates = withContext(vm.dispatcher) {
        // Matching trims names and ignores case, so "Walk" and " walk " mark each other and both
        // items are reported.
        vm.items.filter { item ->
            vm.items.any { other ->
                other !== item && other.model.name.trim()
                    .equals(item.model.name.trim(), ignoreCase = true) && item.model.name.isNotEmpty()
            }
        }
    }
    if (duplicates.isNotEmpty()) {
        vm.saveTags(duplicates)
        return
    }

    // Null when the name equals the original.
    val name = vm.category.name.takeIf { it != vm.categoryOrigin }
    val deleteTagIds = withContext(vm.dispatcher) {
        // Ids present in the loaded tags but gone from the edited items; for example, loaded a, b,
        // c with items a, c gives [b].
        vm.tagsState?.tags.orEmpty().filter { tag ->
            vm.items.none { it.model.id == tag.id }
        }.map { it.id }
    }.ifEmpty { null }
    val tagIds = vm.tagsState?.tags ?: emptyList()
    val priorities = withContext(vm.dispatcher) {
        vm.items.associate { item ->
            item.model.id to item.model.priority
        }
    }.ifEmpty { null }
    // Reorders are sent only when some loaded tag's priority differs from its item's, and
    // placeholder-category items are excluded.
    val reordersChanged = vm.items.any { item ->
        tagIds.any { tag ->
            tag.id == item.model.id && tag.priority != item.model.priority
        }
    }
    val reorders = if (reordersChanged) {
        vm.items
            .filter { it.model.category != "EMPTY_TAG_CATEGORY" }
            .map {
                EditTagsItem(
                    it.model.id,
                    it.model.name,
                    it.model.priority
                )
            }
    } else {
        emptyList()
    }.ifEmpty { null }
    if (reorders != null) {
        vm.tagsRepository.postMapTags(vm.tagsState?.mapId ?: "", reorders)
    }
    // Items still in the placeholder category count as new tags, and only their names reach the
    // worker.
    val newTags = withContext(vm.dispatcher) {
        vm.items.filter { it.model.category == "EMPTY_TAG_CATEGORY" }
            .map { EditTagsItem(it.model.id, it.model.name, it.model.priority) }
    }.ifEmpty { null }

    // With nothing changed, saving finishes without queuing work.
    if (name == null && deleteTagIds == null && priorities == null && newTags == null) {
        vm.onSaveFinished(Result)
        return
    }

    val mapId = vm.tagsState?.mapId ?: ""
    val categoryId = vm.tagsState?.category ?: ""
    val data = CommonUtils.createWorkRequest(
        vm.json,
        UpdateTagsParams.editTagCategory(
            mapId,
            vm.tagsState?.categoryId,
            categoryId,
            name,
            deleteTagIds,
            priorities,
            (newTags ?: emptyList()).map { it.name ?: "" })
    )
    vm.workManager.enqueue(data)
    vm.updateState(StateUpdateLambda(12))
    vm.onSaveFinished(Result)
}
