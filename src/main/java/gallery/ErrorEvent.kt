package gallery

import com.steps.app.steps.v3.domain.error.AppError

/** Показать сообщение об ошибке */
internal data class Error(val error: AppError) : ScreenEvent
