// Out of the build. The kinds of ItemClickListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ItemClickListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ItemClickListener.kt, first commit lines 7-16 and 18 (StepCallback, which kind 2 named for the report's work: ReportWorkObserver follows it here):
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
import app.step.StepCallback

// ItemClickListener.kt, first commit lines 48-50:
                    // Only the adapter built with a BalloonPopupWindow listener may use action 0.
                    val listener = newAdapter.listener as BalloonPopupWindow
                    listener.onItemClick((newAdapter.data[adapterPosition] as MenuItem).id)

// ItemClickListener.kt, first commit lines 101-115:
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
