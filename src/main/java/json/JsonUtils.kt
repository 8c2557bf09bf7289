package json

import org.json.JSONObject

/**
 * Puts event properties. A null value leaves the key out (org.json removes it).
 */
object JsonUtils {
    @JvmStatic
    fun put(properties: JSONObject, key: String, value: Any?): JSONObject = properties.put(key, value)

    @JvmStatic
    fun putOptional(properties: JSONObject, key: String, value: Any?): JSONObject = properties.put(key, value)

    @JvmStatic
    fun putString(properties: JSONObject, key: String, value: Any?): JSONObject = properties.put(key, value)
}

fun JSONObject.putOptional(key: String, value: Any?): JSONObject = put(key, value)

fun JSONObject.putString(key: String, value: Any?): JSONObject = put(key, value)
