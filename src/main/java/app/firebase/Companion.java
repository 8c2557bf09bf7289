/*
 * Exposes the serializer of NotificationFlags by returning its nested Companion's serializer
 * unchanged.
 */
package app.firebase;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class Companion {
    @NotNull
    public final KSerializer serializer() {
        return NotificationFlags.Companion.serializer();
    }
}
