/*
 * Serializable push notification with an optional title and body, both null by default.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class PushNotification(
    val title: String? = null,
    val body: String? = null,
)
