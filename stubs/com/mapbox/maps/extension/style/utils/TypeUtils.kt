package com.mapbox.maps.extension.style.utils

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.types.StyleTransition

/** Stand-in for the Mapbox SDK's TypeUtils (not served): wraps plain values as style Values. */
object TypeUtils {
    /**
     * Arrays such as IntArray or DoubleArray reach the throw here, whereas the SDK's TypeUtils
     * wraps them as lists.
     */
    @JvmStatic
    fun wrapToValue(value: Any): Value = when (value) {
        is Value -> value
        is Boolean -> Value(value)
        is Int -> Value(value.toLong())
        is Long -> Value(value)
        is Number -> Value(value.toDouble())
        is String -> Value(value)
        is StyleTransition -> Value(hashMapOf<String, Value>().apply {
            value.duration?.let { put("duration", Value(it)) }
            value.delay?.let { put("delay", Value(it)) }
        })
        is List<*> -> Value(value.map { wrapToValue(it!!) })
        is Map<*, *> -> Value(HashMap(value.entries.associate { (k, v) -> k.toString() to wrapToValue(v!!) }))
        else -> throw IllegalArgumentException("Unsupported type: ${value::class.java.simpleName}")
    }
}
