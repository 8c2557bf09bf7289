/*
 * Handles an item from the tag list, where kind, fixed at construction, decides what item is cast
 * to and which view-model call it triggers. An item of the wrong type throws ClassCastException at
 * the cast.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TagCallbacks(
        private val host: TagsFilterFragment,
        private val kind: Int,
    ) : (Any) -> Unit {
        override fun invoke(item: Any) {
            when (kind) {
                0 -> {
                    val category = item as CategoryItem
                    host.viewModel.selectedItem = category
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.loadCategory()
                    }
                }
                1 -> {
                    val model = item as TagEntry
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.selectTag(model)
                    }
                }
                2 -> {
                    val model = item as TagEntry
                    // The edit request is sent only while the view model's mode is 0; in any other
                    // mode this call does nothing.
                    if (host.viewModel.mode == 0) {
                        host.viewModel.sendAction(EditTag(model.name, model.id, model.category, model.categoryId))
                    }
                }
                else -> {
                    // After the CreateTag action is sent, reloadTags is launched for that same
                    // category.
                    val tag = (item as AddTag).category
                    host.viewModel.sendAction(CreateTag(tag, item.categoryId))
                    val category = tag
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.reloadTags(category)
                    }
                }
            }
        }
    }
