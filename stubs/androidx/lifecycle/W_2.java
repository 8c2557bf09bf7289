package androidx.lifecycle;

import android.os.Looper;

/**
 * Stands for ProcessLifecycleOwner under its obfuscated name: k0 is the process's owner and Y its
 * lifecycle, where b checks that it is called on the main thread (the registry's own check is
 * private).
 */
public final class W_2 {
    public static final W_2 k0 = new W_2();
    public final Registry Y = new Registry();

    public static final class Registry {
        public void b(LifecycleObserver observer) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method addObserver must be called on the main thread");
            }
        }
    }
}
