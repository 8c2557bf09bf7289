/*
 * Immutable bundle of nine primary overlay colors as long values, one per 10% step from opacity10
 * to opacity90. It has the same shape as CtaOpacities but is a separate final type, so instances
 * of the two never compare equal, even when every value matches.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Primary opacity overlay colors, in 10% steps.
 */
public final class PrimaryOpacities {
    public final long opacity10;
    public final long opacity20;
    public final long opacity30;
    public final long opacity40;
    public final long opacity50;
    public final long opacity60;
    public final long opacity70;
    public final long opacity80;
    public final long opacity90;

    /**
     * Steps bind by position in ascending order; all nine share the long type, so a swapped pair
     * compiles and shows only as a wrong shade.
     */
    public PrimaryOpacities(long opacity10, long opacity20, long opacity30, long opacity40, long opacity50, long opacity60, long opacity70, long opacity80, long opacity90) {
        this.opacity10 = opacity10;
        this.opacity20 = opacity20;
        this.opacity30 = opacity30;
        this.opacity40 = opacity40;
        this.opacity50 = opacity50;
        this.opacity60 = opacity60;
        this.opacity70 = opacity70;
        this.opacity80 = opacity80;
        this.opacity90 = opacity90;
    }

    /**
     * Returns true for the same instance; null, other types and CtaOpacities fail the instanceof
     * test, and the steps are then compared lowest first.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrimaryOpacities)) {
            return false;
        }
        PrimaryOpacities a = (PrimaryOpacities) other;
        if (!N0.q_2.c(this.opacity10, a.opacity10)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity20, a.opacity20)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity30, a.opacity30)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity40, a.opacity40)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity50, a.opacity50)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity60, a.opacity60)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity70, a.opacity70)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity80, a.opacity80)) {
            return false;
        }
        if (!N0.q_2.c(this.opacity90, a.opacity90)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // Seeded with Long.hashCode(opacity10) * 31; opacity20 to opacity80 are folded by seven
        // nested c0.c_2.c calls with arguments accumulator, 31, field, and opacity90 is added
        // without the multiplier. Long.hashCode(0x0000000300000001L) is 3 ^ 1, which is 2.
        int hash = c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(Long.hashCode(opacity10) * 31, 31, opacity20), 31,
                opacity30), 31, opacity40), 31, opacity50), 31, opacity60), 31, opacity70), 31, opacity80);
        return Long.hashCode(opacity90) + hash;
    }

    @Override
    public String toString() {
        // Each step is rendered by N0.q_2.i in ascending order.
        return new StringBuilder().append("AtlyPrimaryOpacities(opacity10=").append(N0.q_2.i(opacity10)).append(", opacity20=").append(N0.q_2.i(opacity20)).append(", opacity30=").append(N0.q_2.i(opacity30)).append(", opacity40=").append(N0.q_2.i(opacity40)).append(", opacity50=").append(N0.q_2.i(opacity50)).append(", opacity60=").append(N0.q_2.i(opacity60)).append(", opacity70=").append(N0.q_2.i(opacity70)).append(", opacity80=").append(N0.q_2.i(opacity80)).append(", opacity90=").append(N0.q_2.i(opacity90)).append(")").toString();
    }
}
