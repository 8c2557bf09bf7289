package app.map.scene

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.step.Place

/**
 * The step view model's own actions, beside the navigation ones: a load error by its message and
 * a freshly loaded step.
 */
object VectorHelper {
    data class ErrorState(val message: String?) : app.map.scene.ErrorState() {
        constructor(error: AppError) : this(error.message)
    }

    data class StepIdSync(val step: Place) : app.map.scene.ErrorState()
}
