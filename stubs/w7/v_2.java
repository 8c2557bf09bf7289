package w7;

/**
 * Stands for Guava's CollectPreconditions under its obfuscated name: b checks that a size is not
 * negative.
 */
public final class v_2 {
    private v_2() {
    }

    public static int b(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
