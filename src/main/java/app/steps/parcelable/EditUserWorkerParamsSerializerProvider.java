/*
 * Hands out EditUserWorkerParams' kotlinx serializer, fetched from its companion object on every
 * call.
 */
package app.steps.parcelable;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EditUserWorkerParamsSerializerProvider {

    @NotNull
    public final KSerializer serializer() {
        return EditUserWorkerParams.Companion.serializer();
    }
}
