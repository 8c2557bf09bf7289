package app.theme2;

import u0.N0_2;

/**
 * Composition local holding the theme colors.
 */
public abstract class ColorHolder {
    public static final N0_2 colors;

    static {
        // Built once when the class loads; all readers share this instance.
        colors = new N0_2(new Aa.f_2(25));
    }
}
