package app.repository

import com.steps.app.steps.v3.data.model.request.FriendContact
import kotlinx.coroutines.withContext

class FriendContactsLambda(
    private val owner: ContactsSyncRepository,
) {
    suspend operator fun invoke(): List<FriendContact> {
        val res = mutableListOf<FriendContact>()
        // Reads the device contacts on owner.ioDispatcher.
        val contacts = withContext(owner.ioDispatcher) {
            ContactsFetchLambda(owner).invoke()
        }
        // One contact can yield several FriendContact entries, so the lists are flattened.
        res.addAll(contacts.map { FriendContact.from(it) }.flatten())
        return res.toList()
    }
}
