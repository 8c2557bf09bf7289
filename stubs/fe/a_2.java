package fe;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Stands for Hilt's GeneratedComponent marker under its obfuscated name.
 */
public interface a_2 extends GeneratedComponent {
}
