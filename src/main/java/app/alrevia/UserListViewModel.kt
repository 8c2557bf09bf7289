package app.alrevia

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.BaseEventReceiver as MapInsightsAnalytics
import app.analytics2.RateUsTracker
import app.analytics2.SendUserListShownEvent
import app.alrevia.TitleStateMapper as ScreenActionHandler
import app.repository.MapDataSource
import app.sheet2.StateViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FollowerInfo
import models.MapRepository
import models.UserRepository
import com.steps.app.steps.v3.ui.model.map.StMap
import java.util.LinkedList

class UserListViewModel(
    savedStateHandle: SavedStateHandle,
    val userListRepository: MapDataSource,
    val screenShowEvents: MapInsightsAnalytics,
    val mapRepository: MapRepository,
    val userRepository: UserRepository,
    val events: RateUsTracker,
    val context: Application,
    val defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<ListState, ActionState>(ListState(null, null, false, emptyList())) {

    /**
     * Both lists are created only on first access.
     */
    val pendingUsers: Lazy<PageInfo> = lazy { PageInfo() }

    private val userList: Lazy<LinkedList<UserItem>> = lazy { LinkedList() }

    fun getUserList() = userList.value

    /** The paging data of the users loaded so far. */
    val pageInfo: PageInfo
        get() = pendingUsers.value

    fun currentUsers() = getUserList()

    fun setLoadState(loadState: LoadState) = updateState { copy(isLoading = loadState == LoadState.LOADING) }

    /** Adds the next page after the users shown. */
    suspend fun loadNextPage(request: UserListRequest) = appendSteps(request, this, this)

    /** Makes the selected user an admin of the map. */
    suspend fun makeAdmin(mapId: String, user: UserItem) = requestAccessAsManager(this, mapId, user, this)

    /** Makes the selected admin a plain member of the map again. */
    suspend fun removeAdmin(mapId: String, user: UserItem) = requestAccessAsMember(this, mapId, user, this)

    /** Replaces the users shown by the first page of a search. */
    suspend fun loadSearchResults(request: UserListRequest) = replaceSteps(request, this, this)

    /** Moves the user whose role changed to its place in the list and shows the list. */
    suspend fun updateUserRole(id: String, role: FollowerInfo) = ChangeRoleCoroutine(id, role)

    /** The role changes asked for on this screen; each sends its admin event. */
    val roleChangeEvents = MutableSharedFlow<ChangeRoleEvent>()

    /**
     * Falls back to AllUsersList when no "ARGS" entry was saved.
     */
    val args: ScreenMode = savedStateHandle.get<ScreenMode>("ARGS") ?: AllUsersList

    var selectedUser: UserItem? = null

    init {
        updateState(ScreenActionHandler(this))
        viewModelScope.launch {
            roleChangeEvents.collect { if (it is ChangeRoleEvent.Change) memberRoleEventCoroutine(this@UserListViewModel, it.groupId, it.role) }
        }

        // AllUsersList maps to a null screen name, so the shown event is still sent, just without
        // a mode.
        val screenMode = when (args) {
            is EditMode -> "members"
            is FollowersUserList -> "followers"
            is MemberListTimeRange, is NewMembersList -> "new_members"
            is ClapsUserList -> "claps"
            AllUsersList -> null
        }

        viewModelScope.launch {
            withContext(
                screenShowEvents.dispatcher,
                SendUserListShownEvent(
                    null,
                    screenMode,
                    screenShowEvents
                )
            )
        }

        val requestData = UserListRequestData(args)
        updateState(ResetStateMapper)
        viewModelScope.launch(block = ReloadStepsJob(requestData, this, null, this))
    }

    fun showUsers(users: LinkedList<UserItem>) {
        viewModelScope.launch(block = LoadUsersCoroutine(this, users, null))
    }

    /**
     * Drops the selected item when the view model is discarded.
     */
    override fun onCleared() {
        this.selectedUser = null
    }

    companion object {
        @JvmStatic
        fun getUserRole(map: StMap, userId: String): String {
            return if (map.creator == userId) {
                "Manager"
            } else if (map.isManage == true) {
                "Admin"
            } else if (map.isFollowing == true) {
                "Member"
            } else {
                "Nonmenber"
            }
        }
    }
}

/** The users shown, as the role change's steps read them. */
internal val UserListViewModel.userList: LinkedList<UserItem>
    get() = getUserList()
