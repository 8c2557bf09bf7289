/*
 * Backs the invite-by-contacts screen. It holds the loaded contacts and orders them with
 * registered contacts first. It also starts background tasks that load the contacts or fetch
 * contacts for a given state. Each task runs through CoroutineLauncher on this view model's scope
 * with the background dispatcher, and receives this view model. Progress and results are exposed
 * through the LiveData fields for loading, contacts, invites and errors.
 */
package com.steps.app.steps.v3.ui.scenes.inviteContacts.contacts

import androidx.compose.ui.platform.l0_2
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import callbacks.ContactsCallback
import com.steps.app.steps.v3.domain.model.contacts.InviteFriendContact
import comparators.SortComparator
import coroutine.CoroutineLauncher
import dispatcher.AppDispatchers
import event.AppEvents
import invitecontacts.ContactsStateTask
import invitecontacts.LoadContactsTask
import invitecontacts.LoadingState
import livedata.SingleLiveEvent
import preference.SharedPreferencesHelper
import repository.CategoriesRepository
import repository.ContactsRepository
import repository.UserRepository
import scope.ViewModelScopes
import work.WorkScheduler

class InviteFriendsByContactsViewModel(
    val events: AppEvents,
    val contactsRepository: ContactsRepository,
    val userRepository: UserRepository,
    val categoriesRepository: CategoriesRepository,
    val workManager: WorkScheduler,
    val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel(0) {

    val parentKeywords = listOf(
        "Mom", "Mama", "Mommy", "Ma", "Mother", "Dad", "Daddy", "Dada", "Father", "Parent",
        "Grandpa", "Grandma", "Nana", "Brother", "Sister", "Cousin", "Aunt", "Uncle",
        "Mr", "Mrs", "Ms", "Miss", "Sister", "Officer", "Inc.", "Dr.", "Doctor", "Nurse",
        ".com", "@", "School", "Doorman", "Front", "Desk", "Nanny", "Caregiver", "Assistant",
        "Sir", "Madam", "ICE", "Mum", "Pops", "Papa", "Sis", "Coach", "Teacher", "Professor", "Prof"
    )
    var contactList: MutableList<InviteFriendContact> = mutableListOf()

    lateinit var callback: ContactsCallback

    val contactsState = MutableLiveData<Any>()
    val loadingState = MutableLiveData<LoadingState>()
    val inviteEvents = SingleLiveEvent<Any>()
    val errorEvents = SingleLiveEvent<Any>()

    // Contacts that already have a user id come first, the others after them.
    fun sortContacts(list: List<InviteFriendContact>): ArrayList<InviteFriendContact> {
        val result = ArrayList<InviteFriendContact>()
        // A null or empty userId both count as unregistered, so each contact lands in exactly one
        // of the two groups.
        val registered = list.filter { !it.userId.isNullOrEmpty() }
        // sortedWith is stable, so the later comparator sets the main order and the earlier one
        // only breaks its ties. The same holds for the three chained passes over the unregistered
        // contacts below, where the last pass decides first.
        result.addAll(registered.sortedWith(SortComparator(9)).sortedWith(SortComparator(10)))
        val unregistered = list.filter { it.userId.isNullOrEmpty() }
        result.addAll(
            unregistered.sortedWith(SortComparator(11)).sortedWith(SortComparator(12)).sortedWith(l0_2(this, 7))
        )
        return result
    }

    fun loadContacts() {
        // A load starts only while contactList is empty, so once it holds entries, further calls
        // do nothing. The loading state is set to true before the task is launched.
        if (this.contactList.isEmpty()) {
            this.loadingState.k(LoadingState(true))
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), AppDispatchers.background, 0, LoadContactsTask(this, null), 2)
        }
    }

    fun requestContactsForState(
        index: Int,
        state: String
    ) {
        // Each call launches a separate ContactsStateTask, passing the given state and index
        // through unchanged.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), AppDispatchers.background, 0, ContactsStateTask(null, this, state, index), 2)
    }
}
