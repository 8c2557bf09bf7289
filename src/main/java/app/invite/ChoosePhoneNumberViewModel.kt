package app.invite

import analytics.AnalyticsWrapper
import app.analytics2.FollowTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.sheet2.StateViewModel
import models.CategoriesRepository
import domain.UserRepository
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.preferences.PreferencesHelper
import app.repository.ContactsSyncRepository
import util.clearArgument

class ChoosePhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    private val events: AnalyticsWrapper,
    private val contactsRepository: ContactsSyncRepository,
    val userRepository: UserRepository,
    val categoriesRepository: CategoriesRepository,
    private val workManager: WorkManager,
    val preferencesHelper: PreferencesHelper,
    private val userProfileEvents: FollowTracker,
    private val defaultDispatcher: CoroutineDispatcher,
    private val errorManager: ErrorManager,
    private val json: Json
) : StateViewModel<InviteContactsState>(InviteContactsState(emptyList(), false)) {
    /**
     * Must stay above the init block. Initializers run in declaration order, so this reads MAP_ID
     * before init clears it.
     */
    private val mapId = savedStateHandle.get<String>("MAP_ID")

    init {
        savedStateHandle.clearArgument("MAP_ID")
    }

    private var job: Job? = null
    private val parentTitleWords = listOf(
        "Mom", "Mama", "Mommy", "Ma", "Mother",
        "Dad", "Daddy", "Dada", "Father", "Parent",
        "Grandpa", "Grandma", "Nana", "Brother", "Sister",
        "Cousin", "Aunt", "Uncle", "Mr", "Mrs", "Ms",
        "Miss", "Sister", "Officer", "Inc.", "Dr.", "Doctor",
        "Nurse", ".com", "@", "School", "Doorman", "Front", "Desk",
        "Nanny", "Caregiver", "Assistant",
        "Sir", "Madam",
        "ICE", "Mum", "Pops", "Papa", "Sis", "Coach",
        "Teacher", "Professor", "Prof"
    )
    private var phoneNumberItems: List<State> = mutableListOf()

    /**
     * Returns early once items exist, so repeated calls do not start a second load.
     */
    fun initializeItems() {
        when {
            phoneNumberItems.isNotEmpty() -> return
        }

        // Three placeholders keep isLoaded false until a list without Loading entries replaces
        // them.
        val loading = listOf(
            State.Loading,
            State.Loading,
            State.Loading
        )
        updateItems(loading)

        // Tied to viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loadContactsCoroutine(this@ChoosePhoneNumberViewModel)
        }
    }

    /**
     * [Loading, Loading, Loading] gives isLoaded false. An empty list gives true, because it has
     * no placeholders.
     */
    fun updateItems(newItems: List<State>) {
        // true once no loading placeholders are left in the list
        val empty = newItems.filterIsInstance<State.Loading>().isEmpty()
        updateState { previous ->
            previous.copy(
                phoneNumberItems = newItems,
                isLoaded = empty
            )
        }
    }
}
