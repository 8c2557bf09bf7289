/*
 * Holds a JSON codec and the app-private SharedPreferences file maps_order_repository, both open
 * for callers to use.
 */
package app.maps

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json as JsonCodec

class MapsOrderRepository(
    context: Context,
    val json: JsonCodec
) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "maps_order_repository",
        Context.MODE_PRIVATE
    )
}
