/*
 * Three permission levels as plain string constants, each equal to its own name.
 */
package com.steps.app.steps.v3.domain.model.location

object LocationPermissionState {
    const val ALWAYS_ALLOW = "ALWAYS_ALLOW"
    const val ALLOW_WHILE_USING_THE_APP = "ALLOW_WHILE_USING_THE_APP"
    const val DENIED = "DENIED"
}
