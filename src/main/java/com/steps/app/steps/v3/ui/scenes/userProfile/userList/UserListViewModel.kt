/*
 * Backs a user list screen. It starts from an empty UserListState, holds a user cache, lazily
 * created list, header and selection objects, the current filter and a queue of pending requests.
 * loadUsers hands a LoadUsersTask to c1_2.o. The companion maps a user's relation to a map onto a
 * role label and copies response counts into the header. onCleared empties the cache and drops the
 * subscription references.
 */
package com.steps.app.steps.v3.ui.scenes.userProfile.userList

import android.app.Application

import com.steps.app.steps.v3.domain.model.map.StMap

import requests.DefaultRequestQueue

import events.ShowEvents
import events.UserEvents

import userlist.DefaultFilter
import userlist.LoadUsersTask
import userlist.RefreshSubscription
import userlist.RequestQueue
import userlist.UserFilter
import userlist.UserListHeader
import userlist.UserListResponse
import userlist.UserListState

import java.util.HashMap
import java.util.LinkedList

import repository.MapRepository
import repository.UserListRepository
import repository.UserRepository

import base.BaseStateViewModel

import nf.c1_2

import oq.i_2

import initializers.Initializers

import factories.LazyFactory

import tracking.UserEventsTracker

import ya.g_2

class UserListViewModel(
    private val userListRepository: UserListRepository,
    private val screenShowEvents: ShowEvents,
    private val mapRepository: MapRepository,
    private val userRepository: UserRepository,
    events: UserEventsTracker,
    private val context: Application
) : BaseStateViewModel() {

    private var pageSubscription   : i_2?        = null
    private var refreshSubscription: RefreshSubscription?      = null
    private val events                    : UserEvents = events
    private val userCache                 : HashMap<Any?, Any?> = HashMap()

    /**
     * Each of these is built only on first access to its value.
     */
    internal val userListState           : Lazy<Any?>        = lazy(LazyFactory(this, 26))
    internal val headerState             : Lazy<Any?>        = lazy(Initializers.HEADER_STATE)
    internal val selectedUsers           : Lazy<Any?>        = lazy(Initializers.SELECTED_USERS)
    internal var currentFilter           : UserFilter       = DefaultFilter
    private  var pendingRequests         : RequestQueue = DefaultRequestQueue()

    init {
        setState(UserListState(null, null, false, emptyList()))
    }

    /**
     * Runs the base cleanup first, then empties the cache and clears both subscription references.
     */
    override fun onCleared() {
        super.onCleared()
        userCache.clear()
        pageSubscription = null
        refreshSubscription = null
    }

    /**
     * Reading this creates the selection object if needed and casts it, so it throws if that
     * object is not a LinkedList.
     */
    val selectedUsersList: LinkedList<Any?> get() = selectedUsers.value as LinkedList<Any?>

    companion object {

        // Checks run in order, so the first match wins: the creator is "Manager" even if isManage
        // or isFollowing is also true. A null isManage or isFollowing counts as false.
        fun getUserRole(map: StMap, userId: String): String {
            return if (map.creator == userId) "Manager"
            else if (map.isManage == true) "Admin"
            else if (map.isFollowing == true) "Member"
            else "Nonmenber"
        }

        // Only the header's manageMaps and followingByRoles are overwritten; the header object is
        // created on first access if needed.
        fun applyUserState(model: UserListViewModel, response: UserListResponse) {
            (model.headerState.value as UserListHeader).let {
                it.manageMaps = response.manageMaps
                it.followingByRoles = response.followingByRoles
            }
        }

    }

    /**
     * The filter list is passed to the task as is, including null.
     */
    fun loadUsers(userListFilters: LinkedList<Any?>?) {
        c1_2.o(
            g_2.y(this),
            null,
            0,
            LoadUsersTask(this, userListFilters, null),
            3
        )
    }

}
