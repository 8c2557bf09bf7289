package app.collect;

/**
 * Stands for Guava's collection preconditions under the name the activity component gives them.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
