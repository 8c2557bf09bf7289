package app.place

import com.steps.app.steps.v3.domain.error.AppError

/** Navigation event of the place profile: shows the error. */
data class ShowError(val error: AppError)
