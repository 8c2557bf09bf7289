package app.theme2;

import u0.N0_2;

/**
 * Composition local holding the theme motion tokens.
 */
public abstract class MotionHolder {
    public static final N0_2 motion;

    static {
        // Made once at class load; all readers share this single instance.
        motion = new N0_2(new Aa.f_2(28));
    }
}
