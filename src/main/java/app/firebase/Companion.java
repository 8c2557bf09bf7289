package app.firebase;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

public final class Companion {
    @NotNull
    public final KSerializer serializer() {
        return NotificationFlagsSerializer.INSTANCE;
    }
}
