/*
 * Immutable set of five corner sizes, each a float fixed by the constructor. equals, hashCode and
 * toString all walk the fields in declaration order, so a size that is added or removed has to be
 * changed in the constructor and in all three methods together.
 */
package app.theme2;

/**
 * Corner size tokens.
 */
public final class Corners {
    public final float xSmall;
    public final float small;
    public final float medium;
    public final float large;
    public final float xLarge;

    /**
     * All five parameters are floats and bind by position from xSmall to xLarge, so a swapped pair
     * of arguments still compiles.
     */
    public Corners(float xSmall, float small, float medium, float large, float xLarge) {
        this.xSmall = xSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.xLarge = xLarge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Corners)) {
            return false;
        }
        Corners a = (Corners) other;
        if (!w1.e_2.a(this.xSmall, a.xSmall)) {
            return false;
        }
        if (!w1.e_2.a(this.small, a.small)) {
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
        // Seeds with Float.hashCode(xSmall) * 31, folds small, medium and large through nested
        // c0.c_2.a calls taking accumulator, field, 31, then adds the hash of xLarge without the
        // multiplier; Float.hashCode(1.0f) is 1065353216, the float's bit pattern.
        int hash = c0.c_2.a(c0.c_2.a(c0.c_2.a(Float.hashCode(xSmall) * 31, small, 31), medium, 31), large, 31);
        return Float.hashCode(xLarge) + hash;
    }

    @Override
    public String toString() {
        return "AtlyCorners(xSmall=" + w1.e_2.b(xSmall) + ", small=" +
            w1.e_2.b(small) + ", medium=" + w1.e_2.b(medium) + ", large=" +
            w1.e_2.b(large) + ", xLarge=" + w1.e_2.b(xLarge) + ')';
    }
}
