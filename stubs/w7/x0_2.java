package w7;

import com.google.common.collect.ImmutableMap;

/**
 * Stands for Guava's ImmutableMap under its obfuscated name; map is the built map.
 */
public final class x0_2 {
    public final ImmutableMap<Object, Object> map;

    public x0_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }
}
