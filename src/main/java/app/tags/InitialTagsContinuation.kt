/*
 * Drops items of the given category and adds empty tags when fewer than three remain, then
 * refreshes and publishes the state.
 */
package app.tags

internal suspend fun initialTagsContinuation(vm: EditCategoryViewModel, categoryName: String) {
    vm.items.removeAll { it.model.category == categoryName }

    val activeCount = vm.items.size
    val minimumRequired = 3
    val placeholdersNeeded = minimumRequired - activeCount
    if (placeholdersNeeded > 0){
        vm.addEmptyTags(activeCount)
    }

    vm.refreshItems()
    vm.emitTagsState()
}
