package com.bumptech.glide

import layers.SymbolLayer

/**
 * Thin class under the obfuscated name that the map style code calls (not Glide's own): y0 stands
 * for the Mapbox style DSL's symbolLayer(layerId, sourceId) { ... }, building the app's
 * layers.SymbolLayer and applying the block to it.
 */
object c_2 {
    // u0: the reset-password token that the opening intent carries under "TOKEN", the key the
    // reset screen reads.
    @JvmStatic
    fun u0(activity: android.app.Activity): String? = activity.intent?.getStringExtra("TOKEN")


    @JvmStatic
    fun y0(layerId: String, sourceId: String, block: (SymbolLayer) -> Any?): SymbolLayer =
        SymbolLayer(layerId, sourceId).also { block(it) }
}
