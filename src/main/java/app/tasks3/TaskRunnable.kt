/*
 * Runs one of two jobs chosen by taskId. For 8 it closes the payload as a CameraDevice, and for
 * any other id it rethrows the payload Throwable wrapped as a Firestore error.
 */
package app.tasks3

import android.hardware.camera2.CameraDevice

class TaskRunnable(
    private val payload: Any,
    private val taskId: Int,
) : Runnable {

    override fun run() {
        when(taskId) {
            8 -> {
                (payload as CameraDevice).close()
            }
            else -> {
                (payload as Throwable).apply cause@{
                    val errorMessage = "Firestore (25.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    // An OutOfMemoryError stays an OutOfMemoryError, with the original as its
                    // cause. Any other Throwable becomes a RuntimeException.
                    if (this is OutOfMemoryError) {
                        throw OutOfMemoryError(errorMessage)
                            .apply {
                                initCause(this@cause)
                            }
                    }
                    throw RuntimeException(
                        "Internal error in Cloud Firestore (25.1.0).",
                        this
                    )
                }
            }
        }
    }
}
