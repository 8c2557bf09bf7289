/*
 * Immutable table of eleven spacing floats named after steps from margin1 to margin32. Each value
 * is fixed by the constructor, and equals, hashCode and toString all visit the eleven fields in
 * declaration order, so adding a step means editing the constructor and all three methods
 * together.
 */
package app.theme2;

/**
 * The spacing sizes.
 */
public final class Dimensions {
    public final float margin1;
    public final float margin2;
    public final float margin4;
    public final float margin6;
    public final float margin8;
    public final float margin12;
    public final float margin16;
    public final float margin20;
    public final float margin22;
    public final float margin24;
    public final float margin32;

    /**
     * Eleven float parameters in ascending order; the names are labels only, so nothing checks
     * that margin8 is larger than margin4 or that it holds 8.
     */
    public Dimensions(float margin1, float margin2, float margin4, float margin6, float margin8, float margin12, float margin16, float margin20, float margin22, float margin24, float margin32) {
        this.margin1 = margin1;
        this.margin2 = margin2;
        this.margin4 = margin4;
        this.margin6 = margin6;
        this.margin8 = margin8;
        this.margin12 = margin12;
        this.margin16 = margin16;
        this.margin20 = margin20;
        this.margin22 = margin22;
        this.margin24 = margin24;
        this.margin32 = margin32;
    }

    /**
     * Identity returns true at once; because the class is final, the instanceof test accepts only
     * Dimensions, and the checks that follow return false at the first margin that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Dimensions)) {
            return false;
        }
        Dimensions a = (Dimensions) other;
        if (!w1.e_2.a(this.margin1, a.margin1)) {
            return false;
        }
        if (!w1.e_2.a(this.margin2, a.margin2)) {
            return false;
        }
        if (!w1.e_2.a(this.margin4, a.margin4)) {
            return false;
        }
        if (!w1.e_2.a(this.margin6, a.margin6)) {
            return false;
        }
        if (!w1.e_2.a(this.margin8, a.margin8)) {
            return false;
        }
        if (!w1.e_2.a(this.margin12, a.margin12)) {
            return false;
        }
        if (!w1.e_2.a(this.margin16, a.margin16)) {
            return false;
        }
        if (!w1.e_2.a(this.margin20, a.margin20)) {
            return false;
        }
        if (!w1.e_2.a(this.margin22, a.margin22)) {
            return false;
        }
        if (!w1.e_2.a(this.margin24, a.margin24)) {
            return false;
        }
        if (!w1.e_2.a(this.margin32, a.margin32)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with Float.hashCode(margin1) * 31, then margin2 through margin24 are folded by
        // nested c0.c_2.a calls taking accumulator, field, 31; margin32 is added last without the
        // multiplier. Float.hashCode(2.0f) is 1073741824, the float's bit pattern.
        int hash = c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(c0.c_2.a(Float.hashCode(margin1)
                * 31, margin2, 31), margin4, 31), margin6, 31), margin8, 31), margin12, 31), margin16, 31), margin20, 31), margin22, 31), margin24, 31);
        return Float.hashCode(margin32) + hash;
    }

    @Override
    public String toString() {
        // Labels use underscores, such as margin_12, unlike the field names, so a text search for
        // margin12 will not match this output.
        return "AtlyDimensions(margin_1=" + w1.e_2.b(margin1) + ", margin_2=" +
            w1.e_2.b(margin2) + ", margin_4=" + w1.e_2.b(margin4) +
            ", margin_6=" + w1.e_2.b(margin6) + ", margin_8=" +
            w1.e_2.b(margin8) + ", margin_12=" + w1.e_2.b(margin12) +
            ", margin_16=" + w1.e_2.b(margin16) + ", margin_20=" +
            w1.e_2.b(margin20) + ", margin_22=" + w1.e_2.b(margin22) +
            ", margin_24=" + w1.e_2.b(margin24) + ", margin_32=" +
            w1.e_2.b(margin32) + ')';
    }
}
