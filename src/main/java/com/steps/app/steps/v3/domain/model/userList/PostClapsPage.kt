/*
 * Holds a list of claps; total defaults to 0, cursor to null.
 */
package com.steps.app.steps.v3.domain.model.userList

data class PostClapsPage(
    val claps: List<PostClaps>,
    val total: Int = 0,
    val cursor: String? = null
)
