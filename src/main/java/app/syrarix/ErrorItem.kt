package app.syrarix

import com.steps.app.steps.v3.domain.error.AppError

/** A row of view type 2: the page failed to load with this error. */
internal data class ErrorItem(val error: AppError) : ItemBase(2)
