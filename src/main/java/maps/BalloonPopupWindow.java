package maps;

import com.mapbox.maps.TileCacheBudget;

/**
 * Lookup table from TileCacheBudget types to switch case indices.
 */
public abstract class BalloonPopupWindow {
    public static final int[] $SwitchMap$com$mapbox$maps$TileCacheBudget$Type;

    static {
        // Sized by values(), so every runtime ordinal is a valid index; constants left unmapped
        // keep 0, which matches no case.
        int[] ordinals = new int[TileCacheBudget.Type.values().length];
        // Each constant has its own try, so a missing one leaves only its own slot at 0.
        try {
            ordinals[TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_MEGABYTES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            ordinals[TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_TILES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        $SwitchMap$com$mapbox$maps$TileCacheBudget$Type = ordinals;
    }
}
