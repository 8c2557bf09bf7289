/*
 * One page of follower entries, with total and cursor defaulting.
 */
package com.steps.app.steps.v3.domain.model.userList

data class MapFollowersPage(
    val followers: List<MapFollowers>,
    val total: Int = 0,
    val cursor: String? = null
)
