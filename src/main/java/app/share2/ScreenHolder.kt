package app.share2

/**
 * A share that goes to another app: an Instagram story or an image with text. [payload] is the
 * text sent with it.
 */
sealed class ScreenHolder(val payload: Any?, val type: Int)
