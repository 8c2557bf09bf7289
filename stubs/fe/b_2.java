package fe;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for Hilt's GeneratedComponentManager under its obfuscated name: a hands out the
 * component.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
