/*
 * Exposes the repository to the loader and reads the dialog arguments from saved state under
 * "ARGS"; the state starts with no users and loading true.
 */
package app.base

import androidx.lifecycle.SavedStateHandle
import app.sheet2.StateViewModel
import models.StepRepository

class UsersRecommendedViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: StepRepository
) : StateViewModel<UsersRecommendedState, Nothing>(UsersRecommendedState(null, true)) {

    val arguments: UserRecommendedDialogArguments? = savedStateHandle["ARGS"]
}
