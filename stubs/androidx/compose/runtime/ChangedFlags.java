package androidx.compose.runtime;

/**
 * Stands for Compose runtime's updateChangedFlags (internal to the runtime; the restart blocks
 * that the Compose compiler writes call it): update hands on to it.
 */
public final class ChangedFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
