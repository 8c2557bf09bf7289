/*
 * Keeps the signed-in user in step across the server, the local user table and login-state
 * preferences. syncUser pulls the start-up payload, saves its user into preferences and fills a
 * what's-new state flow; getCachedUser and getUser read back that preferences copy. updateUser and
 * markNumberVerified edit the user loaded from the database and write it back. Network calls go
 * through the safe API caller on the IO dispatcher.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.preview.UserPreview
import android.content.Context
import app.auth2.SafeApiCaller
import app.pincard.dao.CategoriesDao
import app.pincard.dao.ContactsDao
import app.pincard.dao.MapDaoProvider
import app.preferences.LoginStatePreferences
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import com.steps.app.steps.v3.data.model.request.LocationPermissionStateBody
import com.steps.app.steps.v3.data.model.request.UpdateUserRequest
import com.steps.app.steps.v3.data.model.request.UserLocationBody
import com.steps.app.steps.v3.data.model.request.WhatsNewHeaders
import com.steps.app.steps.v3.data.model.room.UserRoom
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.user.User
import com.steps.app.steps.v3.ui.model.user.UserProfile
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNew
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import models.AttachmentRepository
import models.QaRepository
import models.UserRepository
import network.api.StepsApi
import utils.JsonUtils

class UserRepositoryImpl(
    val userDao: MapDaoProvider,
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val attachmentRepository: AttachmentRepository,
    private val qaRepository: QaRepository,
    private val context: Context,
    val categoriesDao: CategoriesDao,
    val contactsDao: ContactsDao,
    private val preferencesHelper: PreferencesHelper,
    val ioDispatcher: CoroutineDispatcher
) : UserRepository {

    /**
     * Holds the latest what's-new content; it starts null and is replaced only when a sync yields
     * at least one component.
     */
    private val _whatsNew = MutableStateFlow<WhatsNewModel?>(null)


    /**
     * Only fields present in the request overwrite the stored user; with no stored user it returns
     * without writing.
     */
    suspend fun updateUser(updateUserRequest: UpdateUserRequest) {
        (loadUserFromDb() ?: return).apply {
            updateUserRequest.firstName?.let { firstName = it }
            updateUserRequest.lastName?.let { lastName = it }
            updateUserRequest.description?.let { description = it }
            // Recomputed after the name fields change, so the display name follows them.
            displayName = getUserName()
            // nameSupplied is set only for a non-empty first name and is never cleared here.
            updateUserRequest.firstName?.let {
                if (it.isNotEmpty()) {
                    nameSupplied = true
                }
            }
        }.let {
            userDao.insertUser(it.toRoom())
        }
    }


    /**
     * The helper must be a LoginStatePreferences for this cast to succeed.
     */
    override fun getCachedUser() = (sharedPreferencesHelper as LoginStatePreferences).getLoginState()


    /**
     * Null when no login state is stored; otherwise it converts through the room form to the
     * model.
     */
    override fun getUser(): User? = getCachedUser()?.toRoom()?.toModel()

    /** The profile, marked as the signed-in user's own when the stored user is the one asked for (LoadUserProfileLambda). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadUser(userId: String) = LoadUserProfileLambda(this, userId)() as ResultWrapper<UserProfile>

    override fun getVersionString(): String = JsonUtils.getAppVersion(context)

    /**
     * A null preview from the action becomes an empty UserPreview.
     */
    override suspend fun getInvitePreview(userRefId: String) =
        safeApiCall.callSafely(ioDispatcher) { GetInvitePreviewAction(this@UserRepositoryImpl, userRefId)() ?: UserPreview() }

    /**
     * Null emissions are dropped, so the flow emits only while the user row exists.
     */
    override fun observeUser(id: String): Flow<User?> =
        userDao.observeUser(id).filter { it != null }.map { it?.toModel() }

    override suspend fun loadUserFromDb() = withContext(ioDispatcher) { GetCurrentUserAction(this@UserRepositoryImpl).invoke() }


    suspend fun syncUser(): UserRoom? {
        val headers = WhatsNewHeaders(context, qaRepository)
        // Returns null when the call fails or carries no data; otherwise the user is saved to
        // preferences before the room copy is built.
        val origin = safeApiCall.callSafely(ioDispatcher) { api.getPostStart(headers) }.data ?: return null
        origin.user.updateFirstLastNameIfNeeded()
        (sharedPreferencesHelper as LoginStatePreferences).saveLoginState(origin.user)
        // Components without an id use their list index as the id; missing texts become empty
        // strings, and missing colours get fixed defaults.
        origin.whatsNew?.let { whatsNew ->
            val whatsNewList = whatsNew.components?.mapIndexed { index, component ->
                WhatsNew(
                    id = component.id ?: index.toString(),
                    featureTitle = component.badge ?: "",
                    imageUri = component.image,
                    title = component.title ?: "",
                    description = component.text ?: "",
                    buttonColor = component.badgeColor ?: "#6751BF",
                    backgroundColor = component.backgroundColor ?: "#EBE9F7"
                )
            }

            // An empty or missing component list leaves the previous what's-new value in place.
            if (!whatsNewList.isNullOrEmpty()) {
                _whatsNew.update {
                    WhatsNewModel(
                        releaseVersion = whatsNew.releaseVersion,
                        whatsNew = whatsNewList
                    )
                }
            }
        }
        // isMapManager is true only when mapCreator is exactly true; null counts as false.
        return origin.user.toRoom().apply { isMapManager = origin.mapCreator == true }
    }


    /**
     * The outcome of the call is not passed back to the caller.
     */
    suspend fun updateLocation(latitude: Double, longitude: Double) {
        safeApiCall.callSafely(ioDispatcher) {
            api.postUserLocation(UserLocationBody(lat = latitude, lon = longitude))
        }.data
    }


    suspend fun updateLocationPermission(fine: Boolean, coarse: Boolean) {
        // Map the granted permissions to the state reported to the server
        val state = when {
            fine && coarse -> "ALWAYS_ALLOW"
            // Coarse without fine falls to DENIED: fine=false, coarse=true gives DENIED.
            fine && !coarse -> "ALLOW_WHILE_USING_THE_APP"
            else -> "DENIED"
        }
        val currentState = preferencesHelper.getLocationPermissionState().first()
        // Skips the request when the stored state already matches.
        if (currentState == state) return
        val response = safeApiCall.callSafely(ioDispatcher) {
            api.updateLocationPermissionState(LocationPermissionStateBody(state))
        }.data
        // The state is stored only after the server accepts it, so a failed call keeps the old
        // state and a later call retries.
        if (response == null || !response.isSuccess) return
        preferencesHelper.saveLocationPermissionState(state)
    }

    override suspend fun asyncSync() {
        syncUser()
    }

    override suspend fun markNumberVerified() {
        // With no stored user there is nothing to mark.
        val user = loadUserFromDb() ?: return
        user.hasVerifiedNumber = true
        userDao.insertUser(user.toRoom())
    }
}
