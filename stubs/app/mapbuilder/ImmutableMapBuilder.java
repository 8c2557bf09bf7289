package app.mapbuilder;

import app.collect.ReadOnlyMap;
import com.google.common.collect.ImmutableMap;

/**
 * Stands for Guava's ImmutableMap.Builder under the name the activity component gives it.
 */
public final class ImmutableMapBuilder {
    private final ImmutableMap.Builder<String, Boolean> builder;

    public ImmutableMapBuilder(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public ImmutableMapBuilder put(String key, Boolean value) {
        builder.put(key, value);
        return this;
    }

    public ReadOnlyMap build() {
        return new ReadOnlyMap(builder.buildOrThrow());
    }
}
