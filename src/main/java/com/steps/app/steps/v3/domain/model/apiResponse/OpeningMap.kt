/*
 * Holds the id of a map, read from its map_id key; LoginData uses it for open_map_after_login.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OpeningMap(
    @SerializedName("map_id")
    @Expose
    val mapId: String
)
