package app.map2

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import kotlinx.coroutines.launch

class TagClickListener(
    private val fragment: MapFragment
) : TagListItem.ItemClickListener {
    override fun onTagClicked(tag: TagListItem.Tag) {
        // A friend tag with no friends yet asks for contact access instead of filtering.
        val isTitleFollowFriendClicked =
            tag.model.isFriend && !(tag.model.isAtLeastOneFriend)
        if (isTitleFollowFriendClicked) {
            fragment.checkContactsPermission()
        } else {
            val viewModel = fragment.getViewModel()
            if (!tag.isSelected) {
                // trySend never suspends; if the event cannot be sent, it is dropped.
                viewModel.navigationEvents.trySend(ResetEvent)
            }
            viewModel.viewModelScope.launch { FilterSelectedTags(viewModel, tag).invoke() }
            fragment.featureSelector?.collapse()
        }
    }
}
