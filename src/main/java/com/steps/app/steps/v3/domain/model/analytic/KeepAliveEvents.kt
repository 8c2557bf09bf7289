/*
 * Gson model pairing a URL with string parameters; both fields default to null and are serialized
 * only where Gson honours Expose.
 */
package com.steps.app.steps.v3.domain.model.analytic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

class KeepAliveEvents(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("parameters")
    @Expose
    val parameters: HashMap<String, String>? = null
)
