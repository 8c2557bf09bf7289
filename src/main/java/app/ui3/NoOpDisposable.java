package app.ui3;

import u0.C_2;

/**
 * dispose has no effect, so calling it any number of times is harmless.
 */
public final class NoOpDisposable implements C_2 {
    @Override
    public final void dispose() {
    }
}
