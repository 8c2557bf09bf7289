/*
 * Data class carrying an optional step id, a worker id and a suggested flag.
 */
package app.map

data class FinishWithResult(val stepId: String?, val workerId: String, val suggested: Boolean): ImageBitmapJob()
