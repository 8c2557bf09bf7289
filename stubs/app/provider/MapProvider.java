package app.provider;

import app.collect.ReadOnlyMap;
import dagger.internal.LazyClassKeyMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for Dagger's LazyClassKeyMap under the name the activity component gives it: map is keyed
 * by class names and looked up by class; names keeps the keys in the order they were put.
 */
public final class MapProvider {
    public final Map<Class<?>, Boolean> map;
    public final List<String> names;

    public MapProvider(ReadOnlyMap keys) {
        this.map = LazyClassKeyMap.of(keys.map);
        this.names = keys.map.keySet().asList();
    }
}
