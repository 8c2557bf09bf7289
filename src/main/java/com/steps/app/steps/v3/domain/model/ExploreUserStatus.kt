/*
 * Enumerates three explore statuses: owned, followed, or for you.
 */
package com.steps.app.steps.v3.domain.model

enum class ExploreUserStatus {
    OWNED,
    FOLLOWED,
    FOR_YOU
}
