package app.place2

import android.view.View
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportBinding as ReportDialogBinding
import app.place.ReportWorkObserver
import app.place.PlaceProfileFragment as StepFragment
import app.utils.ComposeAndroidHelpers as ReportRequest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.report.ReportDialog
import app.callbacks.FragmentCallback
import app.ui.fragment.ClosePostMenuWrapper
import app.ui.fragment.CloseScreen
import app.ui.fragment.PostMenuDialogFragment
import app.ui.fragment.PostMenuViewHolder
import com.steps.app.steps.v3.ui.model.menu.MenuItem

/**
 * One listener class serves several click sites. The action picks the branch and fixes the types:
 * 0 takes MenuItemViewHolder and MenuAdapter, 1 takes PostMenuViewHolder and MenuAdapter (the post menu's or the step menu's), 2 takes
 * ReportDialog and its binding, 9 (the report dialog's close) the ReportDialog. A
 * wrong pairing fails the casts at click time.
 */
class ItemClickListener(
    private val action: Int,
    private val arg1: Any,
    private val arg2: Any
) : View.OnClickListener {
    constructor(target: Any, action: Int) : this(action, target, Unit)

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
            2 -> {
                val me = arg1 as ReportDialog
                val binding = arg2 as ReportDialogBinding

                val listener = me.reportSubmitListener
                val reportText = binding.etWrite.text.toString()
                val fragment = listener.owner as StepFragment
                // The callback's argument must hold the step id as a String.
                val stepId = listener.argument as String
                val workManager = fragment.viewModel.workManager
                val reportRequest = ReportRequest.enqueueReport(
                    workManager,
                    stepId,
                    reportText,
                    "STEP"
                )

                // The fragment watches the report work by its id (ReportWorkObserver: thanks, or the error).
                fragment.lifecycleScope.launch {
                    workManager.getWorkInfoByIdLiveData(reportRequest.id).asFlow().filterNotNull()
                        .collect(ReportWorkObserver(fragment.viewModel))
                }
                // The dialog closes right after the work is queued, without waiting for its
                // result.
                me.dismiss()
            }
            9 -> (arg1 as ReportDialog).dismiss()
        }
    }
}
