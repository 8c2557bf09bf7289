package app.theme2;

import u0.N0_2;

/**
 * Composition local holding the theme typography.
 */
public abstract class TypeHolder {
    public static final N0_2 typography;

    static {
        // Created once when the class loads; every reader gets this instance.
        typography = new N0_2(new Aa.f_2(27));
    }
}
