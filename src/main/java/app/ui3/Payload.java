/*
 * Value pair of line and symbol limits, equal when both ints match.
 */
package app.ui3;

import app.util3.CommonUtils;

public final class Payload {
    /**
     * Neither field is range-checked; zero or negative values are stored as given.
     */
    public final int linesLimit;
    public final int symbolLimits;

    public Payload(int i, int i2) {
        this.linesLimit = i;
        this.symbolLimits = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        Payload payload = (Payload) obj;
        if (this.linesLimit != payload.linesLimit) {
            return false;
        }
        return this.symbolLimits == payload.symbolLimits;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so linesLimit 2 and symbolLimits 100 hash to
        // 2*31+100 = 162.
        return Integer.hashCode(this.symbolLimits) + (Integer.hashCode(this.linesLimit) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndString(new StringBuilder("Payload(linesLimit=").append(this.linesLimit).append(", symbolLimits="), this.symbolLimits, ")");
    }
}
