/*
 * Request body holding one email. The property is private, so no shown code reads it.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class ForgetPasswordModel(
    @SerializedName("email")
    private val email: String
)
