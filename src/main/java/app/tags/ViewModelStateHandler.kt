/*
 * Collects view model flow values and applies them to TagsFilterFragment. With kind 0 each value
 * is rendered as a ScreenState, and with any other kind it is handled as a TagAction. Rendering
 * toggles the empty and content groups, the buttons and the clear-all label, and feeds items to
 * the adapter. Actions become closing, navigation, dialogs or fragment results.
 */
package app.tags

import android.view.View
import androidx.core.os.bundleOf
import app.binding.CategoryBinding
import app.reorder.ReorderCategoriesFragment
import kotlinx.coroutines.flow.FlowCollector

class ViewModelStateHandler(
    private val fragment: TagsFilterFragment,
    private val kind: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException if a collector receives the other type, so each flow
        // needs its own matching kind.
        if (kind == 0) renderState(value as ScreenState) else handleAction(value as TagAction)
    }

    private fun renderState(state: ScreenState) {
        val binding = fragment.binding as app.binding.CategoryBinding
        
        val isEmpty = state.isEmpty
        binding.groupEmptyState.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
        binding.groupContent.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE

        if (isEmpty) {
            binding.btnAddTags.visibility = if (state.isEmptyButtonVisible) View.VISIBLE else View.GONE
            state.emptyTitle?.let { binding.tvEmptyTitle.setText(it) }
            binding.btnAddCategory.visibility = View.GONE
            binding.tvClearAll.visibility = View.GONE
        } else {
            binding.btnAddCategory.visibility = if (state.isAddCategoryVisible) View.VISIBLE else View.GONE
            (fragment.adapter.value as TagCategoryAdapter).submitList(state.items)
        }

        binding.btnDone.setLoading(state.isDoneLoading)
        // This runs after the branches above so it overrides the add-category visibility they set.
        // Once the selection has changed, both buttons stay hidden.
        if (fragment.selectionChanged) {
            binding.btnAddCategory.visibility = View.GONE
            binding.btnDone.visibility = View.GONE
        }
        
        val selectedCount = state.selectedCount
        binding.tvClearAll.isEnabled = selectedCount > 0
        // With 3 selected, for example, the label takes 3 as a format argument. At 0 the label is
        // disabled and shows the string without a count.
        binding.tvClearAll.text = if (selectedCount > 0) fragment.getString(2131886234, selectedCount) else fragment.getString(2131886233)
    }

    private fun handleAction(action: TagAction) {
        // CloseScreen, ShowMoreOptions and MapResultContinuation are matched by equality, and the
        // rest by type. An action that matches no branch throws.
        if (action == CloseScreen) {
            fragment.closeFragment()
        } else if (action is CreateTag) {
            fragment.navigateToAddTag(null, null, action.category, action.categoryId)
        } else if (action is EditTag) {
            fragment.navigateToAddTag(action.tagName, action.tagId, action.category, action.categoryId)
        } else if (action is AddCategory) {
            fragment.launch(action.mapId, emptyList(), null, onBoarding = action.onBoarding)
        } else if (action is EditCategory) {
            fragment.launch(action.mapId, action.tags, action.category, action.categoryId)
        } else if (action is Done) {
            fragment.closeFragment()
            // The fragment closes before the result is posted. A null resultKey falls back to the
            // default request key, so a listener on that key still receives the selected filters.
            val requestKey = action.resultKey ?: "TAGS_FILTER_REQUEST_KEY"
            fragment.parentFragmentManager.setFragmentResult(requestKey, bundleOf("SELECTED_TAGS_KEY" to action.filters))
        } else if (action is ShowDeleteCategoryDialog) {
            val category = action.category
            val dialogArgs = TagInfoArgs(category, fragment.getString(2131887005, category), fragment.getString(2131886971), 2131887009, 2131099758, "RESULT_DELETE_CATEGORY_DIALOG")
            TagsInfoDialogFragment().apply { arguments = bundleOf("ARGS" to dialogArgs) }.show(fragment.parentFragmentManager, EditCategoryFragment::class.java.simpleName)
        } else if (action == ShowMoreOptions) {
            fragment.showMoreOptions(true)
        } else if (action == MapResultContinuation) {
            fragment.showMoreOptions(false)
        } else if (action is ShowReorderCategories) {
            val mapId = action.mapId
            // The categories are copied into an ArrayList, a Serializable type that bundleOf can
            // store.
            val list = ArrayList(action.categories)
            val reorderFragment = ReorderCategoriesFragment().apply { arguments = bundleOf(Pair("MAP_ID", mapId), Pair("CATEGORIES", list)) }
            fragment.activityFragment.replaceFragmentWithDefaults(reorderFragment, fragment.parentFragmentManager)
        } else {
            throw NoWhenBranchMatchedException()
        }
        
    }
}
