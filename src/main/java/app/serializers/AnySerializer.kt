/*
 * Converts loosely typed values to and from JSON through JsonElement trees, so it accepts only the
 * Json format. Strings, booleans and numbers map to String, Boolean, Int, Long or Double, arrays
 * to List and objects to Map with String keys. Nested elements are handled by recursing into this
 * same serializer.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

object AnySerializer : KSerializer<Any> {

    /**
     * No elements are declared; the written shape comes entirely from the JsonElement built in
     * serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any") {}

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder ?: error("This class can be loaded only by JSON")
        val element: JsonElement = jsonDecoder.decodeJsonElement()

        return when (element) {
            is JsonPrimitive -> deserializePrimitive(element)
            is JsonArray -> element.map { jsonDecoder.json.decodeFromJsonElement(this, it) }
            is JsonObject -> element.mapValues { jsonDecoder.json.decodeFromJsonElement(this, it.value) }
            else -> error("Unknown JSON element: $element")
        }
    }

    private fun deserializePrimitive(element: JsonPrimitive): Any {
        // Checked first, so quoted text such as "12" or "true" stays a String.
        if (element.isString) return element.content
        if (element.booleanOrNull != null) return element.boolean

        // Whole numbers become Int when they fit, else Long
        if (element.intOrNull != null) return element.int
        // For example 5 returns Int, while 3000000000 exceeds Int.MAX_VALUE 2147483647 and falls
        // through to Long.
        if (element.longOrNull != null) return element.long

        // Numbers that fit neither Int nor Long, such as 1.5, end up here as Double.
        if (element.content.toDoubleOrNull() != null) {
            return element.content.toDouble()
        }

        error("Unknown primitive type: $element")
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = encoder as? JsonEncoder ?: error("This class can be saved only by JSON")

        // List elements and Map values recurse into this serializer, and null items become
        // JsonNull so they match the JsonNull branch; any other type, such as Float, reaches the
        // error.
        val element: JsonElement = when (value) {
            is String -> JsonPrimitive(value)
            is Int -> JsonPrimitive(value)
            is Long -> JsonPrimitive(value)
            is Double -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is JsonNull -> JsonNull
            is List<*> -> JsonArray(value.map { jsonEncoder.json.encodeToJsonElement(this, it ?: JsonNull) })
            is Map<*, *> -> JsonObject(
                value.mapKeys { it.key.toString() }.mapValues {
                    // Keys are stringified with toString, so a key 1 is written as "1"; values
                    // follow the same null rule as list items.
                    jsonEncoder.json.encodeToJsonElement(this, it.value ?: JsonNull)
                }
            )
            else -> error("Unknown JSON element: $value")
        }

        jsonEncoder.encodeJsonElement(element)
    }

}
