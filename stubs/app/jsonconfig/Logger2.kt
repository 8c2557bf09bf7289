package app.jsonconfig

import kotlinx.serialization.json.Json

/**
 * Stands for kotlinx.serialization's Json builder function under another name: create builds a
 * Json configured by builderAction, which receives the JsonBuilder.
 */
object Logger2 {
    fun create(builderAction: (Any?) -> Any?): Json = Json { builderAction(this) }
}
