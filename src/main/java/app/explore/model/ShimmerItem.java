/*
 * Placeholder list item with index 0, shared through the instance singleton. equals ignores the
 * index and matches any ShimmerItem, and hashCode is a constant so it stays consistent with that.
 */
package app.explore.model;

public final class ShimmerItem extends IndexedItem {
    public static final ShimmerItem instance = new ShimmerItem(0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShimmerItem)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1005666285;
    }

    @Override
    public final String toString() {
        return "ShimmerItem";
    }

    public ShimmerItem(int i) {
        super(i);
    }
}
