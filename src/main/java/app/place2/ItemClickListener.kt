package app.place2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FragmentCallback
import app.ui.fragment.ClosePostMenuWrapper
import app.ui.fragment.CloseScreen
import app.ui.fragment.PostMenuDialogFragment
import app.ui.fragment.PostMenuViewHolder
import com.steps.app.steps.v3.ui.model.menu.MenuItem

/**
 * One listener class serves several click sites. The action picks the branch and fixes the types:
 * 0 takes MenuItemViewHolder and MenuAdapter, 1 takes PostMenuViewHolder and MenuAdapter (the post menu's or the step menu's), 2 takes
 * ReportDialog and its binding (kept out with ReportDialog, which nothing opens). A
 * wrong pairing fails the casts at click time.
 */
class ItemClickListener(
    private val action: Int,
    private val arg1: Any,
    private val arg2: Any
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when(action) {
            0 -> {
                val newViewHolder = arg1 as MenuItemViewHolder
                val newAdapter = arg2 as MenuAdapter
                val adapterPosition = newViewHolder.bindingAdapterPosition
                // The position is NO_POSITION while the holder is detached or its row is removed,
                // so such clicks are dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Only the adapter built with an OrientationCallback listener may use action 0.
                    val listener = newAdapter.listener as OrientationCallback
                    listener.onRotationChanged((newAdapter.data[adapterPosition] as MenuItem).id)
                }
            }
            1 -> {
                val newViewHolder = arg1 as PostMenuViewHolder
                val newAdapter = arg2 as MenuAdapter

                val adapterPosition = newViewHolder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val menuId = (newAdapter.data[adapterPosition] as MenuItem).id
                    // The step menu's rows (FragmentCallback kind 9) hand the id to its view model.
                    val stepMenu = (newAdapter.listener as FragmentCallback).owner as? StepMenuDialogFragment
                    if (stepMenu != null) return stepMenu.viewModel.sendAction(menuId)
                    // Otherwise the FragmentCallback's owner must be a PostMenuDialogFragment here.
                    val listener = (newAdapter.listener as FragmentCallback).owner as PostMenuDialogFragment
                    val viewModel = listener.viewModel
                    viewModel.sendAction(
                        CloseScreen(
                            ClosePostMenuWrapper(
                                viewModel.post,
                                menuId
                            )
                        )
                    )
                }
            }
        }
    }
}
