package checks;

import dagger.hilt.internal.Preconditions;

/** Hilt's state check under the name the gallery sheet's base gives it: throws with the message when false. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
