/*
 * Payload naming a required flag, plus an optional flag group and an optional set_to boolean.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class DataFlags(
    @SerializedName("flag_group")
    val flagGroup: String? = null,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("set_to")
    val setTo: Boolean? = null
)
