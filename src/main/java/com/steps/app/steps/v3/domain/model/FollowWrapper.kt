/*
 * Mutable pair of optional error text and success flag, false by default.
 */
package com.steps.app.steps.v3.domain.model

class FollowWrapper(
    var error: String? = null,
    var success: Boolean = false
)
