package ge;

import dagger.internal.DoubleCheck;

/**
 * Stands for Dagger's DoubleCheck under its obfuscated name: a wraps a provider so that it builds
 * its value once and hands the same one on after.
 */
public final class a_2 {
    private a_2() {
    }

    public static c_2 a(c_2 delegate) {
        dagger.internal.Provider<Object> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
