/*
 * Serializable user reference for sharing, emitting its id under the user_id key.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes type even when it keeps its default of user, whatever the encoder's setting
 * for omitting default values.
 */
@Serializable
data class UserObject(
    @SerialName("user_id")
    override val id: String,
    @EncodeDefault
    override val type: String = "user"
) : ShareDataObject()
