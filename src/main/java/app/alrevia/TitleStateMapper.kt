package app.alrevia

import com.steps.app.steps.R

/** Sets the user list's title for the view model's mode; the list of all users keeps its layout's title. */
internal class TitleStateMapper(private val viewModel: UserListViewModel) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        titleRes = when (viewModel.args) {
            EditMode -> R.string.user_list_title_members
            is FollowersUserList -> R.string.user_list_title_followers
            is MemberListTimeRange, is NewMembersList -> R.string.user_list_title_new_members
            is ClapsUserList -> R.string.user_list_title_claps
            AllUsersList -> null
        }
    )
}
