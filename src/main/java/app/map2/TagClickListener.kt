/*
 * Handles tag taps. A friend tag with no friends yet asks for contacts permission. Any other tag
 * first resets the shown selection if it is newly picked, then filters by the tag on the view
 * model's scope and collapses the feature selector.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import kotlinx.coroutines.launch

class TagClickListener(
    private val fragment: MapFragment
) : TagListItem.ItemClickListener {
    override fun onTagClicked(tag: TagListItem.Tag) {
        val isTitleFollowFriendClicked =
            tag.model.isFriend && !(tag.model.isAtLeastOneFriend)
        if (isTitleFollowFriendClicked) {
            fragment.checkContactsPermission()
        } else {
            val viewModel = fragment.getViewModel()
            if (!tag.isSelected) {
                // A newly picked tag first drops the shown selection.
                viewModel.navigationEvents.value = ResetEvent
            }
            viewModel.viewModelScope.launch { FilterSelectedTags(viewModel, tag).invoke() }
            fragment.featureSelector?.collapse()
        }
    }
}
