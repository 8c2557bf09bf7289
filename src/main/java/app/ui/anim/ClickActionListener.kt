package app.ui.anim

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.tag.TagsPermission
import kotlinx.coroutines.launch
import app.tag.adapter.ActionTagViewHolder
import app.tag.adapter.FriendTagViewHolder
import app.tag.adapter.TagListAdapter
import app.notifications.NotificationCenterItem
import app.place2.MenuAdapter
import gallery.folders.FolderViewHolder
import gallery.folders.GalleryFolderBottomSheet
import app.gallery.GalleryFolder
import app.gallery.picker.FolderSelectionHandler
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult as sendFragmentResult
import app.map.AddJourneyTag
import app.map.AddJourneyTagViewHolder
import app.map.JourneyTag
import app.map.JourneyTagCategory
import app.map.CategoryViewHolder as JourneyTagCategoryViewHolder
import app.map.ShowToast
import app.map.TagViewHolder

/**
 * Runs one of several click and callback actions, chosen by [actionId],
 * on the captured [target] and [payload].
 */
class ClickActionListener(
    val actionId: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {
    /**
     * The suppression covers the cast to a function type in branch 3, which cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts target and payload to the types its actionId expects, so a mismatched
        // pair throws ClassCastException. Every branch ends with Unit.
        when (actionId) { 
        // payload must be the same watcher instance that was added, or nothing is removed.
        0 -> (target as EditText).removeTextChangedListener(payload as SwitchingTextWatcher) 
        1 -> { val adapter = target as TagListAdapter; val holder = payload as FriendTagViewHolder; adapter.onItemClicked(holder.bindingPosition()) } 
        2 -> { val adapter = target as TagListAdapter; val holder = payload as ActionTagViewHolder; adapter.onItemClicked(holder.bindingPosition()) } 
        3 -> { val onItemClick = target as (NotificationCenterItem) -> Unit; val item = payload as NotificationCenterItem; onItemClick(item) }
        10 -> { val adapter = target as MenuAdapter; 
                val holder = payload as FolderViewHolder; 
                val handler = adapter.listener as FolderSelectionHandler; 
                val folder = adapter.data[holder.bindingPosition()] as GalleryFolder; 
                // The folder's bucketId is sent under "FOLDER" before the sheet is dismissed.
                val bundle = bundleOf("bucketId" to folder.bucketId); 
                val sheet = handler.sheet as GalleryFolderBottomSheet; 
                sheet.sendFragmentResult("FOLDER", bundle); 
                sheet.dismiss() 
                }
        27 -> { val holder = target as AddJourneyTagViewHolder;
            // If get() returns null the tap is dropped.
            val item = payload as AddJourneyTag; holder.onAddTagClickListener.get()?.invoke(item) }
        28 -> { val holder = target as JourneyTagCategoryViewHolder;
            val item = payload as JourneyTagCategory; holder.onEditCategoryClickListener.get()?.invoke(item) }
        else -> { val holder = target as TagViewHolder; val item = payload as JourneyTag; val listener = holder.onTagClickListener;
            // ALLOWED toggles the tag, UNDEFINED ignores the tap, NOT_FOLLOWER shows the follow
            // hint, and every other value shows the approval-wait message.
            listener.owner.viewModel.run { when (tagsPermission) { TagsPermission.ALLOWED -> viewModelScope.launch { toggleItemLambda(item) }
                // The toast is posted to the screen's event channel (delivered on the main thread).
                TagsPermission.UNDEFINED -> {}
                else -> eventChannel.postValue(when (tagsPermission) { TagsPermission.NOT_FOLLOWER -> ShowToast(R.string.tap_to_follow); else -> ShowToast(R.string.wait_follower_approval_message) })
            }
            }
        }
        }
        return Unit
    }
}
