/*
 * Holds a Gson-parsed viewport as two corners and converts it for storage.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AreaViewPortResponse (
        @SerializedName("northeast") @Expose val northeast: CoordinateResponse,
        @SerializedName("southwest") @Expose val southwest: CoordinateResponse
){
    fun toRealm() : AreaViewPortRealm{
        // Each corner is converted on its own, so the result holds two new CoordinateRealm
        // objects.
        return AreaViewPortRealm(northeast.toRealm(),southwest.toRealm())
    }
}
