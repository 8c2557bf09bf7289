/*
 * Serializable request body with one required email field and no default.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordModel(
    private val email: String
)
