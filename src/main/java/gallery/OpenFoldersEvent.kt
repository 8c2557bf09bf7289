package gallery

import com.steps.app.steps.v3.domain.model.LocalMediaFolder

/** Открыть галерею с папками */
internal data class OpenFoldersScreen(val folders: List<LocalMediaFolder>) : ScreenEvent
