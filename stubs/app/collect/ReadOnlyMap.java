package app.collect;

import com.google.common.collect.ImmutableMap;

/**
 * Stands for Guava's ImmutableMap under the name the activity component gives it; map is the
 * built map, its entries in the order they were put.
 */
public final class ReadOnlyMap {
    public final ImmutableMap<String, Boolean> map;

    public ReadOnlyMap(ImmutableMap<String, Boolean> map) {
        this.map = map;
    }
}
