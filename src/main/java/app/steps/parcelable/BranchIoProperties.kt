/*
 * Serializable wrapper for a string-to-string map, encoded under a fixed serial name instead of
 * its class name.
 */
package app.steps.parcelable

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.steps.app.steps.v3.data.worker.BranchIoProperties")
internal data class BranchIoProperties(
    val properties: Map<String, String>
)
