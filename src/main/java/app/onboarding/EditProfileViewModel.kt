/*
 * Loads the stored user into an editable snapshot, tracks edits as UserChanges, and saves by
 * handing them to a background worker. The user is loaded in init. onEvent then updates
 * currentChanges and copies it into the state. Save succeeds only when canSave finds a real, valid
 * change. The uploadAvatar extension also writes currentChanges and mediaStorageRepository, which
 * is why both are internal.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.repository.AttachmentProcessor as MediaStorageRepository
import app.sheet2.StateViewModel
import app.steps.parcelable.EditUserWorkerParams
import com.steps.app.steps.v3.data.worker.EditUserWorker
import com.steps.app.steps.v3.ui.model.user.UserChanges
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import models.UserRepository
import profile.EditProfileEvent

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepo: UserRepository,
    internal val mediaStorageRepository: MediaStorageRepository,
    private val workManager: WorkManager,
    private val json: Json
) : StateViewModel<EditProfileState, NavigationEffect>(
    initialState = EditProfileState(
        firstName = "",
        lastName = "",
        fullName ="",
        bio = "",
        image = null,
        userImageUri = null,
        bioCount = 0,
        bioMaxCount = 100,
        isDoneEnabled = false,
        doneButtonTextColor = 0,
        shouldShowShimmer = false
    )
) {

    /**
     * This stays null until the user loads. While it is null, every edit is ignored and onEvent
     * leaves the state unchanged.
     */
    internal var currentChanges: UserChanges? = null
    /**
     * This is the baseline that canSave compares against. It is built separately from
     * currentChanges, from the same user fields.
     */
    private var initialChanges: UserChanges? = null

    init {
        initializeDefaultValues()
    }

    private fun initializeDefaultValues() {
        viewModelScope.launch {
            // If no user is stored, the screen closes and both change objects stay null.
            val user = userRepo.loadUserFromDb() ?: run {
                sendAction(CloseEvent)
                return@launch
            }
            initialChanges = UserChanges(
                firstName = user.firstName,
                lastName = user.lastName,
                bio = user.description ?: ""
            )
            currentChanges = UserChanges(
                firstName = user.firstName,
                lastName = user.lastName,
                bio = user.description ?: ""
            )
            // For a user Ann Lee with bio "Hi", this gives fullName "Ann Lee" and bioCount 2. A
            // missing description gives an empty bio and a count of 0.
            updateState {
                copy(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    fullName = "${user.firstName} ${user.lastName}",
                    bio = user.description ?: "",
                    image = user.image,
                    bioCount = user.description?.length ?: 0
                )
            }
        }

    }

    /**
     * The edit screen's events (StatusScreen): an edit updates the changes and the state, Save
     * hands the changes to EditUserWorker and closes, Back closes.
     */
    fun onEvent(event: EditProfileEvent) {
        when (event) {
            is EditProfileEvent.NameChanged -> currentChanges = currentChanges?.copy(firstName = event.name)
            is EditProfileEvent.UsernameChanged -> currentChanges = currentChanges?.copy(lastName = event.username)
            is EditProfileEvent.BioChanged -> currentChanges = currentChanges?.copy(bio = event.bio)
            // Save does nothing when canSave is false. When it passes, the changes are serialized
            // to JSON under the key "OBJECT". The worker has to decode that with the same
            // serializer.
            EditProfileEvent.Save -> currentChanges?.takeIf { canSave() }?.let { changes ->
                val params = EditUserWorkerParams(changes.firstName, changes.lastName, changes.bio, null, changes.imageAttachment)
                workManager.enqueue(OneTimeWorkRequestBuilder<EditUserWorker>()
                    .setInputData(workDataOf("OBJECT" to json.encodeToString(EditUserWorkerParams.serializer(), params))).build())
                sendAction(CloseEvent)
            }
            EditProfileEvent.Back -> sendAction(CloseEvent)
            // Changing the photo does nothing here. The new picture goes through uploadAvatar.
            EditProfileEvent.ChangePhoto -> Unit
        }
        // The state refresh also runs after Save and Back. It recomputes isDoneEnabled from the
        // latest changes.
        val changes = currentChanges ?: return
        updateState {
            copy(firstName = changes.firstName, lastName = changes.lastName, fullName = "${changes.firstName} ${changes.lastName}",
                bio = changes.bio, bioCount = changes.bio.length, isDoneEnabled = canSave())
        }
    }

    internal fun canSave(): Boolean {
        // Changes equal to the loaded baseline disable Done. This also covers both being null.
        if (initialChanges == currentChanges) {
            return false
        }

        // An empty first or last name blocks saving. For example, clearing the first name to ""
        // turns Done off.
        if (currentChanges?.firstName.isNullOrEmpty() || currentChanges?.lastName.isNullOrEmpty()) {
            return false
        }

        return true
    }

}
