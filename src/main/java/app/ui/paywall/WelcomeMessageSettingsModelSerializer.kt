/*
 * Converts WelcomeMessageSettingsModel to and from serial form as two elements: message at index 0
 * and sendAutomatically at index 1. The descriptor, childSerializers, deserialize and serialize
 * must all keep that index order. deserialize records which elements it read, so the model's seen
 * constructor can leave unread fields null.
 */
package app.ui.paywall

import if_.KSerializer
import kf.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import lf.Decoder
import lf.Encoder
import mf.BooleanSerializer
import mf.GeneratedSerializer
import mf.PluginGeneratedSerialDescriptor
import mf.StringSerializer

object WelcomeMessageSettingsModelSerializer : GeneratedSerializer<WelcomeMessageSettingsModel> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.steps.app.steps.v3.ui.scenes.welcomeMessageSettings.WelcomeMessageSettingsModel",
        this,
        2,
    ).apply {
        k("message", true)
        k("sendAutomatically", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same order as the descriptor: the message serializer first, then the boolean one.
        return arrayOf(jf.a_2.b(StringSerializer), jf.a_2.b(BooleanSerializer))
    }

    override fun deserialize(decoder: Decoder): WelcomeMessageSettingsModel {
        val composite = decoder.d(descriptor)
        var message: String? = null
        var sendAutomatically: Boolean? = null
        var bitMask0 = 0
        var done = false
        while (!done) {
            // Reads element indexes until -1. Example: an input holding only sendAutomatically
            // sets bitMask0 to 2, so message stays null. Any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.y(descriptor)) {
                -1 -> done = true
                0 -> {
                    message = composite.e(descriptor, 0, StringSerializer, message)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    sendAutomatically = composite.e(descriptor, 1, BooleanSerializer, sendAutomatically)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.a(descriptor)
        return WelcomeMessageSettingsModel(bitMask0, message, sendAutomatically)
    }

    override fun serialize(encoder: Encoder, value: WelcomeMessageSettingsModel) {
        val composite = encoder.d(descriptor)
        // Each field is written when z(descriptor) is true or the field is non-null. Otherwise a
        // null field is skipped, and deserialize leaves it null.
        if (composite.z(descriptor) || value.message != null) {
            composite.E(descriptor, 0, StringSerializer, value.message)
        }
        if (composite.z(descriptor) || value.sendAutomatically != null) {
            composite.E(descriptor, 1, BooleanSerializer, value.sendAutomatically)
        }
        composite.a(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return mf.U_2.b
    }
}
