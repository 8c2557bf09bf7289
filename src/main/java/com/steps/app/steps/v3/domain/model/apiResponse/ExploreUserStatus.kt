/*
 * Four fixed statuses; Gson matches a JSON string to these names exactly, else null.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

enum class ExploreUserStatus{
    OWNED,
    FOLLOWED,
    FOR_YOU,
    PREMIUM
}
