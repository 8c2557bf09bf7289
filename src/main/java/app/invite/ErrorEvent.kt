package app.invite

import com.steps.app.steps.v3.domain.error.AppError

/** The contacts could not be synced. */
data class ErrorEvent(val error: AppError) : ImageBitmapJob()
