package app.media

/** A media track's format: its MIME type and the initialisation data its decoder needs. */
class Balloon(val mimeType: String?, val initData: List<ByteArray>)
