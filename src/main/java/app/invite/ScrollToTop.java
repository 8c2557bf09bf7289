/*
 * Stateless singleton event: every ScrollToTop equals every other, and all share one fixed hash
 * code and the string ScrollToTop.
 */
package app.invite;

public final class ScrollToTop extends ImageBitmapJob {
    public static final ScrollToTop INSTANCE = new ScrollToTop();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ScrollToTop);
    }

    @Override
    public final int hashCode() {
        return -1390458762;
    }

    @Override
    public final String toString() {
        return "ScrollToTop";
    }
}
