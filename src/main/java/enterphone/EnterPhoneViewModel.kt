package enterphone

import app.repository.RepositoryDependencies
import app.analytics2.MapEventTracker
import app.sheet2.StateViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The enter-phone screen's dialing code and country (set by the screen from the chosen country)
 * and the actions it is told, such as whether the typed number is valid. [repository] logs the
 * screen's events. FactoryProvider builds it as kind 17, with the server's call dependencies.
 */
class EnterPhoneViewModel(val repository: MapEventTracker, val repositoryDependencies: RepositoryDependencies) :
    StateViewModel<Unit, EnterPhoneViewModel.Action>(Unit) {

    abstract class Action

    var dialCode: String = ""
    var countryCode: String = ""

    fun getDataSource(): Flow<Action> = actions
}

/** Whether the typed number is a valid mobile number of the chosen country. */
data class NumberResult(val isValid: Boolean) : EnterPhoneViewModel.Action()
