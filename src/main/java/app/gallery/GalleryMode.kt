package app.gallery

/** Turns one value into another. */
interface GalleryMode {
    fun apply(o1: Any?): Any?
}
