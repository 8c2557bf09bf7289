/*
 * TextLimits with one line and one symbol, shared through SINGLE_LINE.
 */
package app.ui3;

public final class SingleLine extends TextLimits {
    public static final SingleLine SINGLE_LINE = new SingleLine(1, 1);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleLine)) {
            return false;
        }
        // Any SingleLine equals any other regardless of its limits, which the constant hashCode
        // matches.
        return true;
    }

    @Override
    public final int hashCode() {
        return 704410536;
    }

    @Override
    public final String toString() {
        return "SingleLine";
    }

    public SingleLine(int i, int i2) {
        super(i, i2);
    }
}
