/*
 * Result sent to the screen when map creation fails, carrying the mapped error.
 */
package app.ui.base

import com.steps.app.steps.v3.domain.error.AppError

data class CreateMapError(val error: AppError) : CreateMapResult {
    override fun toString(): String = "Error(error=$error)"
}
