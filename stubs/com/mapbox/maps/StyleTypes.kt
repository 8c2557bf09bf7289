package com.mapbox.maps

import com.mapbox.common.MapboxOptions

/*
 * Stand-ins for the Mapbox SDK's style and option types in com.mapbox.maps (not served): values
 * that the stand-in style keeps; nothing is drawn or downloaded.
 */

/** Where a layer goes: above one layer, below another, or at an index. */
class LayerPosition(val above: String?, val below: String?, val at: Int?)

enum class StylePropertyValueKind { UNDEFINED, CONSTANT, EXPRESSION, TRANSITION }

enum class TileStoreUsageMode { DISABLED, READ_ONLY, READ_AND_UPDATE }

class MapsOptions {
    var tileStoreUsageMode: TileStoreUsageMode = TileStoreUsageMode.READ_AND_UPDATE
}

private val mapsOptionsHolder = MapsOptions()

/** The process-wide map options, hung on MapboxOptions as the SDK does. */
val MapboxOptions.mapsOptions: MapsOptions
    get() = mapsOptionsHolder

/** The tile cache size, in megabytes or in tiles. */
class TileCacheBudget private constructor(val typeInfo: Type, private val budget: Any) {
    enum class Type { TILE_CACHE_BUDGET_IN_MEGABYTES, TILE_CACHE_BUDGET_IN_TILES }

    val tileCacheBudgetInMegabytes: TileCacheBudgetInMegabytes
        get() = budget as TileCacheBudgetInMegabytes

    val tileCacheBudgetInTiles: TileCacheBudgetInTiles
        get() = budget as TileCacheBudgetInTiles

    companion object {
        @JvmStatic
        fun valueOf(budget: TileCacheBudgetInMegabytes) = TileCacheBudget(Type.TILE_CACHE_BUDGET_IN_MEGABYTES, budget)

        @JvmStatic
        fun valueOf(budget: TileCacheBudgetInTiles) = TileCacheBudget(Type.TILE_CACHE_BUDGET_IN_TILES, budget)
    }
}

class TileCacheBudgetInMegabytes(val size: Long)

class TileCacheBudgetInTiles(val size: Long)

/** A layer that the app draws itself; the stand-in style only keeps it. */
interface CustomLayerHost {
    fun initialize()

    fun render(parameters: CustomLayerRenderParameters)

    fun contextLost()

    fun deinitialize()
}

class CustomLayerRenderParameters(val width: Double, val height: Double, val zoom: Double, val bearing: Double, val pitch: Double)

class MapboxStyleException(message: String) : RuntimeException(message)
