/*
 * Immutable set of six background colors as long values, purple through blue, fixed by the
 * constructor and read in that order by equals, hashCode and toString.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Supporting background colors.
 */
public final class SupportingBackgroundColors {
    public final long purple;
    public final long pink;
    public final long orange;
    public final long yellow;
    public final long green;
    public final long blue;

    /**
     * Unlike SupportingColors, this set takes blue as a sixth argument after green; all six bind
     * by position.
     */
    public SupportingBackgroundColors(long purple, long pink, long orange, long yellow, long green, long blue) {
        this.purple = purple;
        this.pink = pink;
        this.orange = orange;
        this.yellow = yellow;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The same instance gives true; null, other types and a SupportingColors with the same values
     * all give false, and otherwise the first differing color ends the check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportingBackgroundColors)) {
            return false;
        }
        SupportingBackgroundColors a = (SupportingBackgroundColors) other;
        if (!N0.q_2.c(this.purple, a.purple)) {
            return false;
        }
        if (!N0.q_2.c(this.pink, a.pink)) {
            return false;
        }
        if (!N0.q_2.c(this.orange, a.orange)) {
            return false;
        }
        if (!N0.q_2.c(this.yellow, a.yellow)) {
            return false;
        }
        if (!N0.q_2.c(this.green, a.green)) {
            return false;
        }
        if (!N0.q_2.c(this.blue, a.blue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // Long.hashCode(purple) * 31 seeds it, pink through green are folded by nested c0.c_2.c
        // calls taking accumulator, 31, field, and the hash of blue is added last without the
        // multiplier.
        int hash = c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(Long.hashCode(purple) * 31, 31, pink), 31, orange), 31, yellow), 31, green);
        return Long.hashCode(blue) + hash;
    }

    @Override
    public String toString() {
        // Colors print through N0.q_2.i in constructor order.
        return new StringBuilder().append("AtlySupportingBackgroundColors(purple=").append(N0.q_2.i(purple)).append(", pink=").append(N0.q_2.i(pink)).append(", orange=").append(N0.q_2.i(orange)).append(", yellow=").append(N0.q_2.i(yellow)).append(", green=").append(N0.q_2.i(green)).append(", blue=").append(N0.q_2.i(blue)).append(")").toString();
    }
}
