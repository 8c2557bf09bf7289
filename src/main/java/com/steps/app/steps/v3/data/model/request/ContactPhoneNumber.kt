/*
 * Holds one contact phone number and its type as required serializable strings.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ContactPhoneNumber(
    val number: String,
    val type: String
)
