/*
 * A stateless back-press event; every OnBackPressed equals every other one and all share one
 * constant hash, so INSTANCE serves everywhere.
 */
package app.mapedit;

public final class OnBackPressed implements EditMapEvent {
    public static final OnBackPressed INSTANCE = new OnBackPressed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnBackPressed) && true;
    }

    @Override
    public final int hashCode() {
        return -1088123193;
    }

    @Override
    public final String toString() {
        return "OnBackPressed";
    }
}
