/*
 * Gson-mapped what's-new payload that stores the JSON tag as releaseVersion alongside an optional
 * list of components.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatsNewResponse(
    @Expose @SerializedName("tag") val releaseVersion: String?,
    @Expose @SerializedName("components")  val components: List<WhatsNewComponentsResponse>? = null )
