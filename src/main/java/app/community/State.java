/*
 * Immutable set of four flags: the mask constructor supplies defaults, copy replaces chosen flags
 * while always keeping approve, and equals and hashCode use all four fields.
 */
package app.community;

import app.strings.StringFormatter;

public final class State {
    public final boolean approve;
    public final boolean isCommunity;
    public final boolean isPublic;
    public final boolean saveEnabled;

    public State(int i, boolean z, boolean z2, boolean z3) {
        // Mask bit 1 forces isPublic true, bit 2 forces isCommunity true and bit 8 forces approve
        // false, while saveEnabled is always false; e.g. mask 3 with z3 true gives (true, true,
        // false, true).
        this((i & 1) != 0 ? true : z, (i & 2) != 0 ? true : z2, false, (i & 8) != 0 ? false : z3);
    }

    /**
     * Each set mask bit keeps the old value instead of the argument: 1 isPublic, 2 isCommunity, 4
     * saveEnabled; e.g. mask 5 takes only z2 from the caller.
     */
    public static State copy(State state, boolean z, boolean z2, boolean z3, int i) {
        if ((i & 1) != 0) {
            z = state.isPublic;
        }
        if ((i & 2) != 0) {
            z2 = state.isCommunity;
        }
        if ((i & 4) != 0) {
            z3 = state.saveEnabled;
        }
        boolean z4 = state.approve;
        return new State(z, z2, z3, z4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        if (this.isPublic == state.isPublic && this.isCommunity == state.isCommunity && this.saveEnabled == state.saveEnabled && this.approve == state.approve) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.approve) + StringFormatter.combineHash(StringFormatter.combineHash(Boolean.hashCode(this.isPublic) * 31, 31, this.isCommunity), 31, this.saveEnabled);
    }

    @Override
    public final String toString() {
        return "State(isPublic=" + this.isPublic + ", isCommunity=" + this.isCommunity + ", saveEnabled=" + this.saveEnabled + ", approve=" + this.approve + ")";
    }

    public State(boolean z, boolean z2, boolean z3, boolean z4) {
        this.isPublic = z;
        this.isCommunity = z2;
        this.saveEnabled = z3;
        this.approve = z4;
    }
}
