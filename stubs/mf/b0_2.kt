package mf

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Stands for kotlinx-serialization's built-in primitive serializers under their shortened
 * names: a is the map of them by class, a(name) gives the name with its first letter in capitals.
 */
object b0_2 {
    @JvmField
    val a: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        Double::class to Double.serializer(),
        Float::class to Float.serializer(),
        Long::class to Long.serializer(),
        Int::class to Int.serializer(),
        Short::class to Short.serializer(),
        Byte::class to Byte.serializer(),
        Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer()
    )

    @JvmStatic
    fun a(name: String): String = name.replaceFirstChar { it.titlecase() }
}
