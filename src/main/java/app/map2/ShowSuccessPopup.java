package app.map2;

/**
 * Immutable result holding one int, res; two instances are equal exactly when their res values
 * match.
 */
public final class ShowSuccessPopup extends SubscriptionResult {
    public final int res;

    public ShowSuccessPopup(int res) {
        this.res = res;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSuccessPopup)) {
            return false;
        }
        return this.res == ((ShowSuccessPopup) obj).res;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since equal res values give equal hashes.
        return Integer.hashCode(this.res);
    }

    @Override
    public final String toString() {
        // For example, a res of 7 prints as "ShowSuccessPopup(res=7)".
        StringBuilder sb = new StringBuilder("ShowSuccessPopup(res=");
        sb.append(this.res);
        sb.append(")");
        return sb.toString();
    }
}
