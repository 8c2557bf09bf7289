/*
 * Immutable set of eight brand colors as long values: a primary ramp from primaryDark1 to
 * primaryLight4, plus primaryCta and oldCtaAzul. The constructor fixes them once, and equals,
 * hashCode and toString read them in declaration order, so all four must change together.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

/**
 * Brand primary colors.
 */
public final class PrimaryColors {
    public final long primaryDark1;
    public final long primary;
    public final long primaryLight1;
    public final long primaryLight2;
    public final long primaryLight3;
    public final long primaryLight4;
    public final long primaryCta;
    public final long oldCtaAzul;

    /**
     * Eight long arguments bind by position; primary is the second, after primaryDark1, so a call
     * written lightest-first would silently shift every color.
     */
    public PrimaryColors(long primaryDark1, long primary, long primaryLight1, long primaryLight2, long primaryLight3, long primaryLight4, long primaryCta, long oldCtaAzul) {
        this.primaryDark1 = primaryDark1;
        this.primary = primary;
        this.primaryLight1 = primaryLight1;
        this.primaryLight2 = primaryLight2;
        this.primaryLight3 = primaryLight3;
        this.primaryLight4 = primaryLight4;
        this.primaryCta = primaryCta;
        this.oldCtaAzul = oldCtaAzul;
    }

    /**
     * Identity gives true; instanceof rejects null and other types, and because the class is final
     * no subclass can make equality one-sided.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrimaryColors)) {
            return false;
        }
        PrimaryColors a = (PrimaryColors) other;
        if (!N0.q_2.c(this.primaryDark1, a.primaryDark1)) {
            return false;
        }
        if (!N0.q_2.c(this.primary, a.primary)) {
            return false;
        }
        if (!N0.q_2.c(this.primaryLight1, a.primaryLight1)) {
            return false;
        }
        if (!N0.q_2.c(this.primaryLight2, a.primaryLight2)) {
            return false;
        }
        if (!N0.q_2.c(this.primaryLight3, a.primaryLight3)) {
            return false;
        }
        if (!N0.q_2.c(this.primaryLight4, a.primaryLight4)) {
            return false;
        }
        if (!N0.q_2.c(this.primaryCta, a.primaryCta)) {
            return false;
        }
        if (!N0.q_2.c(this.oldCtaAzul, a.oldCtaAzul)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int unusedHash = N0.q_2.h;
        Color.Companion unusedCompanion = Color.Companion;
        // Long.hashCode(primaryDark1) * 31 seeds the fold; primary through primaryCta pass through
        // nested c0.c_2.c calls taking accumulator, 31, field, and the hash of oldCtaAzul is added
        // last without the multiplier. Long.hashCode(0x0000000200000007L) is 2 ^ 7, which is 5.
        int hash = c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(c0.c_2.c(Long.hashCode(primaryDark1) * 31, 31, primary), 31, primaryLight1), 31, primaryLight2),
                31, primaryLight3), 31, primaryLight4), 31, primaryCta);
        return Long.hashCode(oldCtaAzul) + hash;
    }

    @Override
    public String toString() {
        // Values are formatted by N0.q_2.i, and the labels match the field names.
        return new StringBuilder().append("AtlyPrimaryColors(primaryDark1=").append(N0.q_2.i(primaryDark1)).append(", primary=").append(N0.q_2.i(primary)).append(", primaryLight1=").append(N0.q_2.i(primaryLight1)).append(", primaryLight2=").append(N0.q_2.i(primaryLight2)).append(", primaryLight3=").append(N0.q_2.i(primaryLight3)).append(", primaryLight4=").append(N0.q_2.i(primaryLight4)).append(", primaryCta=").append(N0.q_2.i(primaryCta)).append(", oldCtaAzul=").append(N0.q_2.i(oldCtaAzul)).append(")").toString();
    }
}
