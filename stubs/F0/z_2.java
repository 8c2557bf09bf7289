package F0;

import com.google.common.collect.ImmutableMap;

import w7.x0_2;

/**
 * Stands for Guava's ImmutableMap.Builder under its obfuscated name: v puts an entry, h builds
 * the map.
 */
public final class z_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    public z_2(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public z_2 v(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public x0_2 h() {
        return new x0_2(builder.buildOrThrow());
    }
}
