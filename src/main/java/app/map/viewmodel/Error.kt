/*
 * Action subtype carrying an AppError, which MapUpdatesFragment passes straight to showError.
 */
package app.map.viewmodel

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val t: AppError) : MapUpdatesViewModel.Action()
