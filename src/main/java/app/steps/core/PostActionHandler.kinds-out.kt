// Out of the build. The kinds of PostActionHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of PostActionHandler.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// PostActionHandler.kt, first commit lines 3-9:
import allocation.Allocator
import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

// PostActionHandler.kt, first commit lines 12-15:
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk

// PostActionHandler.kt, first commit lines 20-26:
import categories.CategoriesRequest
import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.FacebookSdk
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

// PostActionHandler.kt, first commit lines 28-36:
import completion.CallbackCompleter
import factories.PostProfileFactory
import formats.OutputFormat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// PostActionHandler.kt, first commit lines 38-41:
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import keys.CreationKeys

// PostActionHandler.kt, first commit lines 43-53:
import modules.ContextModule
import app.map.scene.OneStepMapFragment
import onestepmap.OpenLocationEffect
import app.map.scene.RecommendationCoroutine
import onestepmap.ShareEffect
import app.map.scene.State
import onestepmap.StepClickEffect
import app.map.scene.StepLoader
import app.place.PlaceProfileFragment
import placeprofile.PlaceProfileResultListener
import app.place.StepRefreshCoroutine2

// PostActionHandler.kt, first commit lines 56-58:
import app.createpost.CollectReviewEventsCoroutine
import app.createpost.CreateReplyReviewDialog
import app.createpost.LoadRepliesCoroutine

// PostActionHandler.kt, first commit lines 67-73:
import saving.SavedLocations
import settings.ClientSettings
import share.ShareData
import share.ShareMode
import userprofile.UserProfileFragment
import userprofile.UserProfileParams
import app.repository.UserRepositoryImpl

// PostActionHandler.kt, first commit lines 81-83:
    H.m0_2,
    K.c_2,
    ReviewPresenter,

// PostActionHandler.kt, first commit lines 85-89:
    J6.a_2,
    C1.i_2,
    S4.r_2,
    g.b_2,
    T6.i_2 {

// PostActionHandler.kt, first commit lines 106-174:
    constructor(format: OutputFormat) : this(type = 10, false) {
        this.target = format
    }

    /**
     * A null parameters bundle becomes an empty Bundle. Actions listed in P5.z_2 get the gaming
     * domain with path "<action>/dialog/". All others get the Graph API version path
     * "<version>/dialog/<action>".
     */
    constructor(action: String, parameters: Bundle?) : this(type = 21, false) {
        val localParameters = parameters ?: Bundle()

        val dialogUri: Uri
        if (P5.z_2.values()
                .map { it.w }
                .any { it == action }
        ) {
            dialogUri = P5.J_2.b(
                String.format("%s", FacebookSdk.getFacebookGamingDomain()),
                "${action}/dialog/",
                localParameters
            )
        } else {
            dialogUri = P5.J_2.b(
                P5.J_2.q(),
                "${FacebookSdk.getGraphApiVersion()}/dialog/$action",
                localParameters
            )
        }

        this.target = dialogUri
    }

    constructor(c: G4.c_2, type: Int) : this(type, false) {
        // Type 4 keeps the quirk object itself. Any other type keeps only its field a, or null
        // when c has no AeFpsRangeLegacyQuirk.
        when (type) {
            4 -> target = c.i(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?;
            else -> target = (c.i(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?)?.a;
        }
    }

    constructor(f: L2.f_2) : this(type = 16, false) {
        val attributesBuilder = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        // Each extra builder call is gated on an API level, so lower levels build the attributes
        // without it.
        if (O2.x_2.a_4 >= 29) {
            L2.c_2.a(attributesBuilder, 1)
        }
        if (O2.x_2.a_4 >= 32) {
            L2.e_2.a(attributesBuilder, 0)
        }
        target = attributesBuilder.build()
    }

    constructor(type: Int) : this(type, false) {
        // Type 19 is the only one that makes the N0.c_2 that holder() casts to. Unlisted types
        // look up ExtraCroppingQuirk, which may be null.
        when (type) {
            23 -> target = ReentrantLock();
            19 -> target = N0.c_2();
            25 -> target = HashSet<Any?>();
            else -> target = B.b_2.a.i(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?;
        }
    }


// PostActionHandler.kt, first commit lines 192-226:
    fun holder() = target as N0.c_2

    @Throws(IOException::class)
    fun writeTempFile(stringUrl: String, inputStream: InputStream, type: N4.b_2): File {
        // The temp flag adds ".temp" to the suffix, so a partly written download never takes the
        // final cache name. An existing file with that name is overwritten.
        val fileName = cacheFileName(stringUrl, type, true)
        val file = File(cacheFolder(), fileName)
        // Both streams are closed by use, even when read or write throws.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                while (input.read(buffer).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
                output.flush()
            }
        }
        return file
    }

    fun cacheFolder(): File {
        val context = target as E4.d_2
        val file = File(context.w.cacheDir, "lottie_network_cache")
        // A plain file at this path would block mkdirs, so it is removed first.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }


// PostActionHandler.kt, first commit lines 233-274:
            (target as PostListener).onPostResult(post)
        }
    }

    fun setProductList(skuDetailsList: MutableList<S4.x_2>?) {
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        val productTypes = HashSet<String>()

        // "play_pass_subs" entries are left out of the type check. So [subs, subs, play_pass_subs]
        // passes, but [subs, inapp] throws.
        for (it in skuDetailsList) {
            // Skip checking for product type for play pass subscription product.
            if ("play_pass_subs" == it.b) {
                continue
            }

            productTypes.add(it.b)
        }

        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }

        target = zzai.zzj(skuDetailsList)
    }

    override fun onReviewClick(review: Post) {
        when (type) {
            11 -> {
                val fragment = target as PlaceProfileFragment

                val navigator = fragment.navigator()

                val bottomSheet = PostProfileFactory.newInstance(review, null)

                val fragmentManager = fragment.parentFragmentManager

                navigator.showFragment(bottomSheet, fragmentManager)
            }

// PostActionHandler.kt, first commit lines 278-384:
    override fun onRecommendationsRequested(step: MapPinCard) {
        val fragment = target as OneStepMapFragment

        val context = fragment.requireContext()

        l7.b_2.Y(context, false)

        fragment.setFragmentResultListener("RECOMMENDATIONS_REQUEST", RecommendationsResultListener(fragment, 2))

        val viewModel = fragment.viewModel()
        // The result listener and the l7 call above already ran, even when nothing is selected
        // here.
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        val stepId = postStep.id

        // The view model keeps only the newest stepJob. The one it replaces gets c(null) first.
        viewModel.stepJob?.c(null)

        viewModel.stepJob = Xe.I_2.t(
            viewModel.viewModelScope,
            null,
            null,
            StepLoader(viewModel, stepId, null), 3
        )

        // The recommendation load runs next to the step load. It does not wait for it.
        val categories = CategoriesRequest("default_categories", "placeProfile", false)

        Xe.I_2.t(
            viewModel.viewModelScope,
            null,
            null,
            RecommendationCoroutine(
                viewModel,
                postStep,
                categories,
                null
            ), 3
        )
    }

    override fun onOpenLocation() {
        val viewModel = (target as OneStepMapFragment).viewModel()
        val post = (viewModel.currentState() as State).selected
            ?: return

        val card = post.card
        val locationId = card.locationId()

        // A card without a location id sends an empty string, not null.
        viewModel.sendEffect(OpenLocationEffect(locationId ?: "", card.recContext))
    }

    override fun onSaveToggled(step: MapPinCard) {
        val viewModel = (target as OneStepMapFragment).viewModel()
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        val locationId = postStep.locationId ?: return

        val mapId = postStep.mapId

        // The requested state is the opposite of the one the place has now.
        val isFavorite = !postStep.isSaved

        SavedLocations.setSaved(viewModel.savedLocations, locationId, mapId, isFavorite, null, null)
    }

    override fun onShare() {
        val viewModel = (target as OneStepMapFragment).viewModel()
        val post = (viewModel.state.value as State).selected
            ?: return

        val postStep = post.place ?: return

        // The place id fills the %s, formatted with the default locale.
        val stepLink = "https://web.sample.example/s/%s".format(Locale.getDefault(), postStep.id)
        val stepId = postStep.id
        val eventName = viewModel.context.getString(2131886963)
        // With no signed-in user the event carries an empty user id.
        val userId = (viewModel.userRepository as UserRepositoryImpl).currentUser()?.id.orEmpty()
        val listVersion = ShareMode.NONE
        val mapId = postStep.mapId
        val mapName = postStep.mapName
        val title = postStep.title

        val shareEvent = ShareData(
            "MAP_ABOUT_VIEW",
            stepLink,
            stepId,
            eventName,
            userId,
            mapId,
            mapName,
            title,
            "mapUpdates_viewOnMap"
        )

        viewModel.sendEffect(ShareEffect(shareEvent))
    }


// PostActionHandler.kt, first commit lines 389-404:
            11 -> {
                val fragmentManager = (target as PlaceProfileFragment).parentFragmentManager

                val dialog = UserProfileFragment()

                dialog.arguments = bundleOf(
                    "OBJECT" to UserProfileParams(
                        userId,
                        "placeProfile",
                        true
                    )
                )

                Navigator().showDialog(dialog, fragmentManager)
            }


// PostActionHandler.kt, first commit lines 423-479:
    override fun y(completer: C1.h_2): Any {
        // The completer may be set only once, so a second call trips the a2.e_2.g check. Type 14
        // stores it in K.d_2.x, others in K.p_2.Y.
        when (type) {
            14 -> {
                val future = target as K.d_2
                a2.e_2.g("The result can only set once!", future.x == null)
                future.x = completer
                return "FutureChain[$future]"
            }

            else -> {
                val future = target as K.p_2
                a2.e_2.g("The result can only set once!", future.Y == null)
                future.Y = completer
                return "ListFuture[$this]"
            }
        }
    }

    override fun m(result: Any?) {
        val activityResult = result as g.a_2

        val activity = target as ProxyBillingActivityV2
        val resultData = activityResult.x
        // The billing code comes from the returned intent. The receiver gets it even when the
        // activity result is not RESULT_OK.
        val billingResultCode = zzb.zze(resultData, "ProxyBillingActivityV2").a

        val resultReceiver = activity.z
        if (resultReceiver != null) {
            // resultData may be null, in which case no extras are sent.
            resultReceiver.send(billingResultCode, resultData?.extras)
        }

        val resultCode = activityResult.w

        // Only logged. Every path below still finishes the activity.
        if (resultCode != Activity.RESULT_OK || billingResultCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", ("External offer dialog finished with resultCode: " + resultCode +
                    " and billing's responseCode: "
            ) + billingResultCode
            )
        }
        activity.finish()
    }

    override fun onFailure(t: Throwable) {
    }

    /**
     * The target must be a Runnable. It runs on whatever thread delivers the success.
     */
    override fun onSuccess(result: Any?) {
        (target as Runnable).run()
    }


// PostActionHandler.kt, first commit lines 482-501:
            11 -> {
                val fragment = target as PlaceProfileFragment

                // Type 11 registers both result listeners before the dialog opens, so its menu and
                // delete results reach the fragment. Other types register none.
                fragment.setFragmentResultListener("POST_MENU_CLICKABLE_KEY", PlaceProfileResultListener(fragment, 5))

                fragment.setFragmentResultListener("DELETE_REVIEW_KEY", PlaceProfileResultListener(fragment, 6))

                val fragmentManager = fragment.parentFragmentManager

                val dialog = PostMenuDialogFragment()

                dialog.arguments = bundleOf(
                    "OBJECT" to post
                )

                dialog.show(fragmentManager, PostMenuDialogFragment::class.simpleName)
            }


// PostActionHandler.kt, first commit lines 516-527:
    /**
     * A and n both give the collapsed padding.
     */
    override fun A(): Int = (target as ExtendedFloatingActionButton).collapsedPadding
    override fun onStepClick() {
        val viewModel = (target as OneStepMapFragment).viewModel()

        val stepSummary = viewModel.currentStep ?: return

        viewModel.sendEffect(StepClickEffect(stepSummary.id))
    }


// PostActionHandler.kt, first commit lines 530-543:
            11 -> {
                val viewModel = (target as PlaceProfileFragment).viewModel()

                Xe.I_2.t(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StepRefreshCoroutine2(
                        viewModel,
                        null
                    ), 3
                )
            }


// PostActionHandler.kt, first commit lines 550-553:
                    CollectReviewEventsCoroutine(
                        viewModel,
                        null
                    ), 3

// PostActionHandler.kt, first commit lines 565-579:
            11 -> {
                val option = ReplyOptions(
                    post.creatorPreview.displayName,
                    post.id
                )

                val fragment = target as PlaceProfileFragment
                val fragmentManager = fragment.parentFragmentManager
                val dialog = CreateReplyReviewDialog()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", option)
                dialog.arguments = bundle
                Navigator().showDialog(dialog, fragmentManager)
            }


// PostActionHandler.kt, first commit lines 596-598:
            // Type 11 has no paging.
            11 -> {}


// PostActionHandler.kt, first commit lines 618-622:
                    LoadRepliesCoroutine(
                        viewModel,
                        params,
                        null
                    ), 3

// PostActionHandler.kt, first commit lines 627-698:

    override fun H(billingResult: S4.j_2, purchaseList: MutableList<*>) {
        (target as Xe.r_2).Y(S4.s_2(billingResult, purchaseList))
    }

    override fun n(): Int = (target as ExtendedFloatingActionButton).collapsedPadding

    override fun p(): H.K_2 = target as H.K_2

    override fun getWidth(): Int = (target as ExtendedFloatingActionButton).collapsedSize

    override fun getHeight(): Int = (target as ExtendedFloatingActionButton).collapsedSize

    override fun t(): ViewGroup.LayoutParams {
        val fab = target as ExtendedFloatingActionButton
        // Square params: both sides are the collapsed size.
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    companion object {
        @JvmStatic
        fun cacheFileName(filename: String, type: N4.b_2, isTemp: Boolean): String {
            var suffix = type.w
            if (isTemp) {
                suffix = y.p_2.e(".temp", suffix)
            }
            var name = filename.replace("\\W+".toRegex(), "")
            // The stripped name plus suffix stays within 242 characters. With a 5-character
            // suffix, up to 237 characters are kept as is. Longer names become a 32-character MD5
            // hex.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                // Too long for a file name: use the MD5 hex of it instead
                val messageDigest: MessageDigest
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the name is cut to maxLength, so the length bound still holds.
                    name = name.substring(0, maxLength)
                    return P2.d_2.j("lottie_cache_", name, suffix)
                }
                val digest = messageDigest.digest(name.toByteArray())
                val builder = StringBuilder()
                for (byte in digest) {
                    // Each byte becomes exactly two hex digits, negative bytes included.
                    builder.append(String.format("%02x", byte))
                }
                name = builder.toString()
            }
            return P2.d_2.j("lottie_cache_", name, suffix)
        }

        @JvmStatic
        fun fromCameraCharacteristics(cameraCharacteristics: z.a_2): PostActionHandler {
            val apiVersion = Build.VERSION.SDK_INT
            // The dynamic range key exists only from API 33. Lower levels, or a camera without
            // profiles, get the A.e_2.a fallback.
            if (apiVersion >= 33) {
                val characteristics = cameraCharacteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (characteristics != null) {
                    a2.e_2.g(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        apiVersion >= 33
                    )

                    return PostActionHandler(A.d_2(characteristics), 1)
                }
            }

            return A.e_2.a
        }
    }
