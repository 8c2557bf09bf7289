package app.theme2;

import u0.N0_2;

/**
 * Composition local holding the theme shapes.
 */
public abstract class ShapeHolder {
    public static final N0_2 shapes;

    static {
        // Built once at class load and shared by every reader of shapes.
        shapes = new N0_2(new Aa.f_2(26));
    }
}
