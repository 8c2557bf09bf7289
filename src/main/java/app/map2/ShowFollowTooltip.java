package app.map2;

/**
 * Immutable result that carries a friends position for a follow tooltip; instances compare equal
 * when their positions match.
 */
public final class ShowFollowTooltip extends SubscriptionResult {
    public final int friendsPosition;

    public ShowFollowTooltip(int friendsPosition) {
        this.friendsPosition = friendsPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFollowTooltip)) {
            return false;
        }
        return this.friendsPosition == ((ShowFollowTooltip) obj).friendsPosition;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, as equal positions always give equal hashes.
        return Integer.hashCode(this.friendsPosition);
    }

    @Override
    public final String toString() {
        // For example, a position of 3 prints as "ShowFollowTooltip(friendsPosition=3)".
        StringBuilder sb = new StringBuilder("ShowFollowTooltip(friendsPosition=");
        sb.append(this.friendsPosition);
        sb.append(")");
        return sb.toString();
    }
}
