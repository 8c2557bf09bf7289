package app.map.marker

import android.net.Uri
import androidx.datastore.core.CorruptionException
import app.address.ProfileState
import app.createpost.CreatePostState
import app.createpost.CreatePostStateReady
import app.emoji.IosEmoji
import app.explore.model.Divider
import app.explore.model.MapUiState
import app.map.screen.MapListState
import app.onboarding.ChangeUserAvatarState
import app.onboarding.EditProfileState
import app.search.categories.SearchCategoryState
import app.serializers.AnySerializer
import app.serializers.UriSerializer
import app.share2.ShareState
import app.verification.VerificationState
import com.mapbox.geojson.Feature
import com.mapbox.maps.QueriedSourceFeature
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.user.User
import kotlin.text.MatchResult

// One function object per small lambda; [index] selects which one runs.
class MarkerLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects, so a wrong argument type throws
     * ClassCastException; any index above 28 falls to the EditProfileState branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> { (p1 as layers.SymbolLayer); return Unit }
            1 -> {
                // The flag passed on is false only for features whose source is
                // "source_user_loading".
                val value = ((p1 as QueriedSourceFeature).queriedFeature.source != "source_user_loading")
                val feature = p1.queriedFeature.feature
                FeatureUtils.setLoadingState(feature, value)
                return p1.queriedFeature.feature
            }
            2 -> return FeatureUtils.asMarkerFeature(p1 as Feature)
            3 -> return (p1 as ProfileState).copy(loadStatus = true)
            4 -> return (p1 as ProfileState).copy(loadStatus = false)
            5 -> {
                val state = (p1 as CreatePostState)
                return state is CreatePostStateReady
            }
            6 -> {
                val data = (p1 as ExploreMapsData)
                return data is ExploreMapsData.Shimmer
            }
            7 -> {
                val uiState = (p1 as MapUiState)
                return uiState is Divider
            }
            8 -> {
                val match = (p1 as MatchResult)
                val emojiKey = match.value
                EmojiConfig.ensureInitialized()
                // Keys not in the map give null and no EmojiMatch; otherwise the end is last + 1,
                // e.g. a match at 3..4 becomes 3..5.
                val data = EmojiConfig.emojis[emojiKey] as IosEmoji?
                return if (data != null) EmojiMatch(data, IntRange(match.range.first, match.range.last + 1)) else null
            }
            9 -> {
                val builder = (p1 as nf.h_2)
                builder.c = true
                // Every call builds five new empty maps, so builders never share one store.
                val key = PrefsStore(HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>(), HashMap<Any, Any>())
                builder.p = key
                return Unit
            }
            10 -> {
                val descriptorBuilder = (p1 as kf.a_2)
                val emptyList = Be.L_2.w
                descriptorBuilder.a("type", mf.i0_2.a.descriptor, emptyList, false)
                descriptorBuilder.a("value", nf.m_2.Companion.serializer().descriptor, emptyList, false)
                return Unit
            }
            11 -> {
                val searchState = (p1 as SearchCategoryState)
                return searchState.copy(searchQuery = "")
            }
            12 -> {
                val listState = (p1 as MapListState)
                return MapListState(listState.items, false)
            }
            13 -> {
                val builder = (p1 as nf.h_2)
                builder.b = false
                builder.c = true
                builder.d = true
                builder.j = "object"
                val json = PrefsStore(18)
                val key = Any::class
                val serializer = AnySerializer
                json.register(key, serializer)
                // The five maps, now holding the Any serializer, are copied into the store that
                // the builder keeps.
                val json1 = PrefsStore(json.classSerializers as HashMap<Any, Any>, json.interfaceSerializers as HashMap<Any, Any>, json.polymorphic as HashMap<Any, Any>, json.polymorphicDefaults as HashMap<Any, Any>, json.contextual as HashMap<Any, Any>)
                builder.p = json1
                return Unit
            }
            14 -> {
                val builder = (p1 as nf.h_2)
                builder.c = true
                builder.a = true
                builder.d = true
                val json2 = PrefsStore(18)
                val key3 = Uri::class
                val serializer3 = UriSerializer
                // Uri is registered before Any; both end up in the maps copied into json3.
                json2.register(key3, serializer3)
                val key4 = Any::class
                val serializer4 = AnySerializer
                json2.register(key4, serializer4)
                val json3 = PrefsStore(json2.classSerializers as HashMap<Any, Any>, json2.interfaceSerializers as HashMap<Any, Any>, json2.polymorphic as HashMap<Any, Any>, json2.polymorphicDefaults as HashMap<Any, Any>, json2.contextual as HashMap<Any, Any>)
                builder.p = json3
                return Unit
            }
            15 -> {
                (p1 as CorruptionException)
                // The exception is dropped and a new PreferenceEditor(true) is returned in its
                // place.
                return PreferenceEditor(true)
            }
            16 -> {
                return (p1 as ShareState).copy(isAvailableAppsVisible = true)
            }
            17 -> {
                return (p1 as ShareState).copy(isAvailableAppsVisible = false)
            }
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
            24 -> {
                val user = (p1 as User)
                // Unlike the copy-based branches, this changes the given user in place and returns
                // that same instance.
                user.doesFollowFriendsFromContacts = true
                return user
            }
            25 -> {
                val tag = (p1 as TagObject)
                // True only for tags whose category is not empty.
                return tag.category.length > 0
            }
            26 -> {
                val tag2 = (p1 as TagObject)
                return Be.z_2.h(tag2.category, tag2.name)
            }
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
                return profileState.copy(showLoading = true)
            }
        }
    }
}
