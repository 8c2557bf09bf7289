package app.base

import androidx.lifecycle.SavedStateHandle
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import models.StepRepository

class UsersRecommendedViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: StepRepository
) : StateViewModel<UsersRecommendedState, Nothing>(UsersRecommendedState(null, true)) {

    /**
     * A null value here means no load is started and state stays loading.
     */
    val arguments: UserRecommendedDialogArguments? = savedStateHandle["ARGS"]

    /**
     * Runs after the property initializer above, so arguments keeps the value it already read.
     */
    init {
        ArrayUtils.removeKey(savedStateHandle, "ARGS")
    }
}
