package app.gallery.picker

import androidx.fragment.app.DialogFragment

/**
 * The folder list's listener in MenuAdapter: a tapped folder (ClickActionListener kind 10) is sent
 * as the "FOLDER" result of [sheet], which is then dismissed.
 */
class FolderSelectionHandler(val sheet: DialogFragment)
