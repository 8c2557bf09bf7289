/*
 * Four tag access states, including not following and undefined.
 */
package com.steps.app.steps.v3.ui.model.tag

enum class TagsPermission {
    NOT_FOLLOWER,
    ALLOWED,
    NOT_ALLOWED,
    UNDEFINED
}
