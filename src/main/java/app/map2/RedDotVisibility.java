package app.map2;

/**
 * Immutable result that carries whether the red dot is shown; two instances are equal when their
 * show flags match.
 */
public final class RedDotVisibility extends SubscriptionResult {
    public final boolean show;

    public RedDotVisibility(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedDotVisibility)) {
            return false;
        }
        return this.show == ((RedDotVisibility) obj).show;
    }

    @Override
    public final int hashCode() {
        // Matches equals: true and false give different hashes, and equal instances give the same
        // one.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // For example, new RedDotVisibility(true) prints as "RedDotVisibility(show=true)".
        StringBuilder sb = new StringBuilder("RedDotVisibility(show=");
        sb.append(this.show);
        sb.append(")");
        return sb.toString();
    }
}
