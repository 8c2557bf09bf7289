package app.invite

import app.analytics2.AnalyticsWrapper
import app.analytics2.FollowTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.sheet2.StateViewModel
import models.CategoriesRepository
import models.UserRepository
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.preferences.PreferencesHelper
import app.repository.ContactsSyncRepository
import util.clearArgument
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import invite.InviteListItem as State

class ChoosePhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    val events: AnalyticsWrapper,
    val contactsRepository: ContactsSyncRepository,
    val userRepository: UserRepository,
    val categoriesRepository: CategoriesRepository,
    private val workManager: WorkManager,
    val preferencesHelper: PreferencesHelper,
    val userProfileEvents: FollowTracker,
    val defaultDispatcher: CoroutineDispatcher,
    val errorManager: ErrorManager,
    private val json: Json
) : StateViewModel<InviteContactsState, ChoosePhoneNumberViewModel.Action>(InviteContactsState(emptyList(), false)) {
    /** What the contacts screen is told to do next; [ImageBitmapJob] is the Java events' base. */
    abstract class Action

    /**
     * Must stay above the init block. Initializers run in declaration order, so this reads MAP_ID
     * before init clears it.
     */
    val mapId = savedStateHandle.get<String>("MAP_ID")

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
    var phoneNumberItems: List<InviteFriendContact> = mutableListOf()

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
            loadContacts()
        }
    }

    /**
     * [Loading, Loading, Loading] gives isLoaded false. An empty list gives true, because it has
     * no placeholders.
     */
    fun updateItems(newItems: List<State>) {
        // true once no loading placeholders are left in the list
        val empty = newItems.filterIsInstance<State.Loading>().isEmpty()
        updateState {
            copy(
                phoneNumberItems = newItems,
                isLoaded = empty
            )
        }
    }

    fun sendEvent(event: ImageBitmapJob) = sendAction(event)

    /** The rows now shown. */
    val items: List<State> get() = currentState.phoneNumberItems

    /**
     * Keeps only contacts with a number whose name carries none of [parentTitleWords] (family,
     * offices and services rather than friends); a word with punctuation, such as "@" or ".com",
     * matches anywhere in the name.
     */
    fun List<InviteFriendContact>.filterNumbers() = filter { contact ->
        val names = contact.fullName.split(' ')
        contact.phoneNumber.isNotEmpty() && parentTitleWords.none { word ->
            if (word.all(Char::isLetter)) names.any { it.equals(word, ignoreCase = true) }
            else contact.fullName.contains(word, ignoreCase = true)
        }
    }

    /** Records [value] under [key] as a property of the tracked user. */
    fun setState(key: String, value: Any) = events.client.mixpanel.people.set(key, value)
}
