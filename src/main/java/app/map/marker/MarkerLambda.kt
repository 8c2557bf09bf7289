/*
 * Bundles many small one-argument callbacks into one Function1 class, and the index fixed at
 * construction chooses which one runs. invoke casts the argument to the type its branch expects.
 * It then returns one of four things: a copy of a state object with one flag changed, a Boolean
 * test result, Unit after configuring a Json builder, or a replacement value such as empty
 * preferences.
 */
package app.map.marker

import android.net.Uri
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import app.address.ProfileState
import app.explore.model.Divider
import app.explore.model.MapUiState
import app.onboarding.ChangeUserAvatarState
import app.onboarding.EditProfileState
import app.serializers.AnySerializer
import app.serializers.UriSerializer
import app.share2.ShareState
import app.verification.VerificationState
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.user.User
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

// One function object per small lambda; [index] selects which one runs.
class MarkerLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 with as, so a value of another type throws ClassCastException. An index
     * with no branch, such as 1, 2, 5 or 29, lands in else and expects an EditProfileState.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Only the cast runs; the layer is left unchanged and Unit comes back.
            0 -> { (p1 as layers.SymbolLayer); return Unit }
            3 -> return (p1 as ProfileState).copy(loadStatus = true)
            4 -> return (p1 as ProfileState).copy(loadStatus = false)
            // True only for the Shimmer subtype, and false for any other ExploreMapsData.
            6 -> {
                val data = (p1 as ExploreMapsData)
                return data is ExploreMapsData.Shimmer
            }
            7 -> {
                val uiState = (p1 as MapUiState)
                return uiState is Divider
            }
            // Configures a kotlinx.serialization Json builder so that unknown keys are skipped,
            // and gives it a module with no contextual serializers.
            9 -> {
                val builder = (p1 as JsonBuilder)
                builder.ignoreUnknownKeys = true
                val key = EmptySerializersModule()
                builder.serializersModule = key
                return Unit
            }
            // Null properties are left out when encoding, and unknown keys and lenient input are
            // accepted. The polymorphic type is read from an "object" field instead of the default
            // discriminator.
            13 -> {
                val builder = (p1 as JsonBuilder)
                builder.explicitNulls = false
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.classDiscriminator = "object"
                val key = Any::class
                val serializer = AnySerializer
                // The module that the builder keeps holds the Any serializer.
                val json1 = SerializersModule { contextual(key, serializer) }
                builder.serializersModule = json1
                return Unit
            }
            // Unlike branch 13, defaults are written on encode and nulls keep the default
            // handling.
            14 -> {
                val builder = (p1 as JsonBuilder)
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.isLenient = true
                val key3 = Uri::class
                val serializer3 = UriSerializer
                val key4 = Any::class
                val serializer4 = AnySerializer
                // Uri is registered before Any; json3 holds both.
                val json3 = SerializersModule {
                    contextual(key3, serializer3)
                    contextual(key4, serializer4)
                }
                builder.serializersModule = json3
                return Unit
            }
            15 -> {
                (p1 as CorruptionException)
                // The exception is dropped and new empty preferences are returned in its place.
                return emptyPreferences()
            }
            16 -> {
                return (p1 as ShareState).copy(isAvailableAppsVisible = true)
            }
            17 -> {
                return (p1 as ShareState).copy(isAvailableAppsVisible = false)
            }
            // Branches 18 and 19 both clear showError, 20 and 21 both set showLoading, and 22 and
            // 23 both clear it.
            18 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showError = false)
            }
            19 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showError = false)
            }
            20 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showLoading = true)
            }
            21 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showLoading = true)
            }
            22 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showLoading = false)
            }
            23 -> {
                val verification = (p1 as VerificationState)
                return verification.copy(showLoading = false)
            }
            // Unlike the copy branches, this one mutates the given User and returns that same
            // instance, so every holder of the reference sees the change.
            24 -> {
                val user = (p1 as User)
                user.doesFollowFriendsFromContacts = true
                return user
            }
            // An empty category gives false, and any non-empty one gives true.
            25 -> {
                val tag = (p1 as TagObject)
                return tag.category.length > 0
            }
            // buttonText takes a fixed resource id, and copy keeps every other field as it was.
            27 -> {
                val avatarState = (p1 as ChangeUserAvatarState)
                return avatarState.copy(buttonText = 2131886944)
            }
            28 -> {
                val avatarState = (p1 as ChangeUserAvatarState)
                return avatarState.copy(showLoading = true)
            }
            else -> {
                val profileState = (p1 as EditProfileState)
                return profileState.copy(shouldShowShimmer = true)
            }
        }
    }
}
