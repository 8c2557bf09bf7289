package app.camera

import android.hardware.camera2.CaptureResult

/** The metadata of one captured frame: its timestamp, focus, white balance, exposure and tags. */
interface ActionLambda {
    fun timestamp(): Long

    fun aggregateNode(): AggregateNode

    fun adminMenuItem(): AdminMenuItem

    fun captureState(): CaptureState

    fun tags(): ResultTags

    fun captureResult(): CaptureResult?
}

/** The auto-focus state of a captured frame. */
enum class AggregateNode { UNKNOWN }

/** The auto-white-balance state of a captured frame. */
enum class AdminMenuItem { UNKNOWN }

/** The auto-exposure state of a captured frame. */
enum class CaptureState { UNKNOWN }

/** The tags a capture request carried, by key. */
class ResultTags(val values: Map<String, Any?>) {
    companion object {
        val empty = ResultTags(emptyMap())
    }
}
