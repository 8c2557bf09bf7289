package gallery

import app.gallery.GalleryFolder

/** Открыть галерею с папками */
internal data class OpenFoldersScreen(val folders: List<GalleryFolder>) : ScreenEvent
