package app.recording

/** A capture whose mode can be read. */
interface CameraCapture {
    fun mode(): Int
}
