/*
 * A serializable name-to-Boolean flag whose SerialName keeps its descriptor name apart from its
 * package.
 */
package app.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.steps.app.steps.v3.data.firebase.NotificationFlags")
data class NotificationFlags(
    val name: String,
    val value: Boolean
)
