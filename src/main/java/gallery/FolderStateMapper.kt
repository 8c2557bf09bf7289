/*
 * Updates gallery state from an opened folder. Kind 0 sets the title, which is empty for a null
 * name. Any other kind replaces images with a copy of the folder's data.
 */
package gallery

import com.steps.app.steps.v3.domain.model.LocalMediaFolder

/**
 * Действие для изменения после открытия папки.
 */
internal class FolderStateMapper(
    private val folder: LocalMediaFolder,
    private val kind: Int,
) : (State) -> State {
    override fun invoke(current: State): State =
        when (kind) {
            0 -> current.copy(folderTitle = folder.name ?: "")
            else -> current.copy(images = folder.data.toMutableList())
        }
}
