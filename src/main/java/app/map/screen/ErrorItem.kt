/*
 * Wraps an AppError in a ScreenEvent so an error can be sent as a screen event.
 */
package app.map.screen

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : ScreenEvent()
