/*
 * Serializable request body holding one required string, serialized under the key text.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteStepBody (
	@SerialName("text")
	val text: String
)
