/*
 * Serializable request body carrying a list of SendContact entries to send.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class SendContactsBody(
    val contacts: List<SendContact>
)
