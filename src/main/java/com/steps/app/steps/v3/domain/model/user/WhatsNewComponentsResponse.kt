/*
 * Gson-mapped entry in a what's-new announcement, holding an id, name, badge, title, text, image
 * reference and colors, all as optional strings.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The image property reads the JSON image_id key, and every field stays null when its key is
 * absent.
 */
class WhatsNewComponentsResponse(
    @Expose @SerializedName("_id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("badge") val badge: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("image_id") val image: String? = null,
    @Expose @SerializedName("badge_color") val badgeColor: String? = null,
    @Expose @SerializedName("background_color") val backgroundColor: String? = null
)
