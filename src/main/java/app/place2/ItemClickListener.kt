package app.place2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportBinding
import app.callbacks.FragmentCallback
import ui.report.ReportDialog
import app.step.StepCallback
import app.step.StepFragment
import app.ui.fragment.ClosePostMenuWrapper
import app.ui.fragment.CloseScreen
import app.ui.fragment.PostMenuDialogFragment
import app.ui.fragment.PostMenuViewHolder
import app.work.ReportRequest
import app.workstatus.WorkObserver
import com.steps.app.steps.v3.ui.model.menu.MenuItem

/**
 * One listener class serves several click sites. The action picks the branch and fixes the types:
 * 0 takes MenuItemViewHolder and MenuAdapter, 1 takes PostMenuViewHolder and MenuAdapter, 2 takes
 * ReportDialog and its binding. A
 * wrong pairing fails the casts at click time.
 */
class ItemClickListener(
    private val action: Int,
    private val arg1: Any,
    private val arg2: Any
) : View.OnClickListener {
    // The report dialog's close icon passes the dialog and kind 9 alone.
    constructor(dialog: ReportDialog, action: Int) : this(action, dialog, dialog)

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
                    // The FragmentCallback's owner must be a PostMenuDialogFragment here.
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
                val binding = arg2 as ReportBinding

                val listener = me.reportSubmitListener
                val reportText = binding.etWrite.text.toString()
                val fragment = listener.owner as StepFragment
                // The callback's argument must hold the step id as a String.
                val stepId = listener.argument as String
                val workManager = fragment.workManager
                val reportRequest = ReportRequest.create(
                    workManager,
                    stepId,
                    reportText,
                    "STEP"
                )

                // The fragment watches the report work by its id through callback codes 4 and 5.
                WorkObserver.observe(
                    fragment,
                    reportRequest.id,
                    StepCallback(fragment, 4),
                    StepCallback(fragment, 5)
                )
                // The dialog closes right after the work is queued, without waiting for its
                // result.
                me.dismiss()
            }
            9 -> (arg1 as ReportDialog).dismiss()
        }
    }
}
