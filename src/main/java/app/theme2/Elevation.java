/*
 * Immutable set of six elevation floats from tiny to xLarge, each fixed by the constructor and
 * read in declaration order by equals, hashCode and toString.
 */
package app.theme2;

/**
 * The elevation tokens.
 */
public final class Elevation {
    public final float tiny;
    public final float small;
    public final float defaultLevel;
    public final float medium;
    public final float large;
    public final float xLarge;

    /**
     * defaultLevel is the third argument, between small and medium; all six are floats, so a
     * misordered call still compiles.
     */
    public Elevation(float tiny, float small, float defaultLevel, float medium, float large, float xLarge) {
        this.tiny = tiny;
        this.small = small;
        this.defaultLevel = defaultLevel;
        this.medium = medium;
        this.large = large;
        this.xLarge = xLarge;
    }

    /**
     * Returns true for the same instance and false for null or another type, then false at the
     * first level that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Elevation)) {
            return false;
        }
        Elevation a = (Elevation) other;
        if (!w1.e_2.a(this.tiny, a.tiny)) {
            return false;
        }
        if (!w1.e_2.a(this.small, a.small)) {
            return false;
        }
        if (!w1.e_2.a(this.defaultLevel, a.defaultLevel)) {
            return false;
        }
        if (!w1.e_2.a(this.medium, a.medium)) {
            return false;
        }
        if (!w1.e_2.a(this.large, a.large)) {
            return false;
        }
        if (!w1.e_2.a(this.xLarge, a.xLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode(tiny) * 31 seeds the fold, small through large pass through nested
        // c0.c_2.a calls, and the hash of xLarge is added last without the multiplier.
        int hash = c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(Float.hashCode(tiny) * 31, small, 31), defaultLevel, 31), medium, 31), large, 31);
        return Float.hashCode(xLarge) + hash;
    }

    @Override
    public String toString() {
        // defaultLevel prints under the label default, so the text does not match the field name.
        return "AtlyElevation(tiny=" + w1.e_2.b(tiny) + ", small=" +
            w1.e_2.b(small) + ", default=" + w1.e_2.b(defaultLevel) +
            ", medium=" + w1.e_2.b(medium) + ", large=" + w1.e_2.b(large) +
            ", xLarge=" + w1.e_2.b(xLarge) + ')';
    }
}
