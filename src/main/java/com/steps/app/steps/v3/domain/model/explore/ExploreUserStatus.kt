/*
 * Enumerates three status values, though ExploreMap.userStatus is typed String rather than this
 * enum.
 */
package com.steps.app.steps.v3.domain.model.explore

enum class ExploreUserStatus {
    OWNED, FOLLOWED, FOR_YOU
}
