/*
 * Stateless MapEvent singleton. equals treats any two RecommendationClick objects as equal, and
 * hashCode returns a fixed constant to match.
 */
package app.explore.model;

public final class RecommendationClick extends MapEvent {
    public static final RecommendationClick instance = new RecommendationClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecommendationClick)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 401661488;
    }

    @Override
    public final String toString() {
        return "RecommendationClick";
    }
}
