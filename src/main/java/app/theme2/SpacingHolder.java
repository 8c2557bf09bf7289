package app.theme2;

import d1.i0_2;

import u0.N0_2;

import app.paywall.z_2;

/**
 * Composition local holding the theme spacing values.
 */
public abstract class SpacingHolder {
    public static final N0_2 spacing;

    static {
        spacing = new N0_2(new z_2(1));
    }

    /**
     * Builds a packed text unit from the value divided by a scale factor of the current density.
     */
    public static final long densityScaled(int value, u0.o_2 composer) {
        composer.U(2110788452);
        // value is divided by V() before packing; with V() returning 2, a value of 16 becomes 8.
        long scaled = A7.b_2.F(4294967296L, value / ((w1.b_2) composer.m(i0_2.e)).V());
        composer.t(false);
        return scaled;
    }
}
