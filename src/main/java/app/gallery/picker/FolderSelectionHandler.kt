package app.gallery.picker

/**
 * The listener of the gallery folder list's MenuAdapter: a tapped folder (ClickActionListener kind
 * 10) is sent as the "FOLDER" result of its sheet, which is then dismissed.
 */
interface FolderSelectionHandler {
    val sheet: Any
}
