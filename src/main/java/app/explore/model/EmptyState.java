/*
 * Map state with no data: any two EmptyState instances are equal, every instance has the same
 * fixed hash, and each prints as "Empty".
 */
package app.explore.model;

import app.state.MapState;

public final class EmptyState extends MapState {
    public static final EmptyState EMPTY = new EmptyState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1202416387;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
