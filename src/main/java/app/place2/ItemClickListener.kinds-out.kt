// Out of the build. The kinds of ItemClickListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ItemClickListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ItemClickListener.kt, first commit lines 7-19:
import app.alrevia.AllUsersMode
import app.alrevia.FollowersMode
import app.alrevia.FollowingMode
import app.alrevia.LikesMode
import app.alrevia.MembersMode
import app.alrevia.OpenUserSliderAction
import app.alrevia.User
import app.alrevia.UserListAdapter
import app.alrevia.UserListFragment
import app.alrevia.UserViewHolder
import ui.report.ReportDialog
import app.step.StepCallback
import app.step.StepFragment

// ItemClickListener.kt, first commit lines 48-50:
                    // Only the adapter built with a BalloonPopupWindow listener may use action 0.
                    val listener = newAdapter.listener as BalloonPopupWindow
                    listener.onItemClick((newAdapter.data[adapterPosition] as MenuItem).id)

// ItemClickListener.kt, first commit lines 73-115:
            2 -> {
                val me = arg1 as ReportDialog
                val binding = arg2 as ReportDialogBinding

                val listener = me.reportSubmitListener
                val reportText = binding.captionView.text.toString()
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
            else -> {
                val me =  arg1 as UserListAdapter
                val viewHolder = arg2 as UserViewHolder

                val userId = (me.getItem(viewHolder.bindingAdapterPosition) as User).id
                val viewModel = (me.listener as UserListFragment).viewModel
                // Screen source reported with the opened user
                val source = when (viewModel.mode) {
                    is AllUsersMode -> "userList"
                    is FollowersMode -> "userList_followers"
                    is MembersMode, is FollowingMode, is LikesMode -> "userList"
                    else -> ""
                }
                viewModel.sendAction(OpenUserSliderAction(userId, source))
            }
