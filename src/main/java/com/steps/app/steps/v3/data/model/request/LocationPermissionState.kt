/*
 * String constants naming three device location permission states.
 */
package com.steps.app.steps.v3.data.model.request

object LocationPermissionState {
    const val DENIED = "DENIED"
    const val ALLOW_WHILE_USING_THE_APP = "ALLOW_WHILE_USING_THE_APP"
    const val ALWAYS_ALLOW = "ALWAYS_ALLOW"
}
