/*
 * Runs the onboarding welcome activity under Robolectric against the stub API server. Each test
 * checks that an entry, such as a login link, a plain start, a map invite or a reset token,
 * reaches the right screen, and that the forms there act on the server's store and on the saved
 * login state. Every test builds the activity through openLoginLink with a SignUpData extra. It
 * then follows the fragment in the overlay container, waiting with AppStart.idleUntil after each
 * step because screens change asynchronously. Events go either straight to view models or in as
 * taps on Compose nodes found by their text. Results are read from the store's tables, files and
 * access tokens, from LoginStatePreferences, and from the activity the shadow records as started.
 */
package com.steps.app.steps.v3.ui.scenes.auth.welcome

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.media.LocalMediaQuery
import app.onboarding.FolderMode
import gallery.GalleryBottomSheet
import gallery.GalleryBottomSheetTest
import gallery.ui.MediaViewHolder
import java.io.ByteArrayInputStream
import androidx.lifecycle.ViewModelProvider
import app.forgotpassword.ApplyAndLogin
import app.forgotpassword.EmailFieldUpdateEvent
import app.forgotpassword.PasswordUpdateEvent
import app.forgotpassword.RepeatPasswordUpdateEvent
import app.forgotpassword.ResetPasswordFragment
import app.forgotpassword.ResetPasswordViewModel
import app.forgotpassword.ForgotPasswordFragment
import app.forgotpassword.SendResetLink
import app.login.FieldKind
import app.login.OnClickForgetPassword
import forgotpassword.ForgotPasswordSuccessFragment
import app.login.GoogleTokenObtained
import app.login.LoginEvent
import app.login.LoginWithEmailFragment
import app.login.OnFieldUpdate
import app.login.OnLoginClicked
import app.login.LoginFragment
import app.preferences.LoginStatePreferences
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import auth.signup.ChangeUserAvatarFragment
import auth.signup.CreateAccount
import auth.signup.EnterNameFragment
import auth.signup.FirstNameChange
import auth.signup.LastNameChange
import auth.signup.NextEvent
import auth.signup.SignUpViewModel
import com.steps.app.steps.v3.data.worker.EditUserWorker
import com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import androidx.work.Data
import java.io.File
import kotlinx.serialization.json.Json
import java.util.concurrent.Executors
import auth.signup.CreateAccountFragment
import auth.signup.CreateAccountFragment2
import auth.signup.InputField
import auth.signup.OnLoginCompleted
import auth.signup.SignUpSource
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.ui.model.ScreenStack
import auth.signup.ScreenEvent
import auth.signup.SignUpWithEmailFragment
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import onboarding.OnboardingEvent
import onboarding.OnboardingV3Fragment
import onboarding.OnboardingV3MapPreviewFragment
import onboarding.OnboardingViewModel
import onboarding.SignUpData
import app.map.style.SelectCategoriesFragment
import android.widget.RadioButton
import android.widget.TextView
import app.paywall.PaywallFragment
import com.android.billingclient.api.OwnedSubscription
import kotlinx.serialization.json.JsonPrimitive
import ui.sensitivity.AskSensitivityBlueFragment
import com.steps.app.steps.v3.ui.model.map.MapInvite
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import onboarding.WelcomeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart
import testing.ComposeNodes
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * J10: the welcome router sends a login link to the login screen. J15: a Google token from that
 * screen logs the user in (POST login), stores the session and opens the home map. J13: its email
 * option opens the email form, whose Log in does the same with the typed email and password. J14:
 * its sign-up opens the create-account screen, whose email form signs a new user up (POST signup).
 * J19: the new user's name, entered on the next screen, is saved on Next (PUT user); the photo step follows.
 * J20: there, the photo picked in the gallery is uploaded on Continue (uploadprofilepic and a PUT of its
 * bytes), after which the sign-up goes on home.
 * J17: the email form's forgot-password link opens its screen, whose Send requests the reset email.
 * J18: a reset link's token opens the new-password screen, whose Apply sets it and logs in.
 * J11: a start with no link shows the welcome page, whose Sign up goes on to the categories; J21: there,
 * the categories ticked are stored for the sign-up on Continue, which opens the create-account screen;
 * Back returns to the welcome page. J12: an invite to a map shows its preview, whose Sign up (the map
 * unpaid) opens the create-account screen. J22: a paid invited map's Sign up, with the sensitivity flag
 * on, asks for the sensitivity level; a level picked enables Continue, which opens the premium screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingWelcomeActivityTest {
    /**
     * The server is started once for the class; tests call start again to get its handle.
     */
    companion object { @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() } }

    /**
     * The default SignUpData asks for the login screen; the data goes to the activity under the
     * SIGNUP_DATA extra.
     */
    private fun openLoginLink(data: SignUpData = SignUpData(openScreen = WelcomeType.LOGIN)): OnBoardingWelcomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnBoardingWelcomeActivity::class.java)
            .putExtra("SIGNUP_DATA", data)
        // setup drives the activity through create, start and resume before the fragment check.
        val activity = Robolectric.buildActivity(OnBoardingWelcomeActivity::class.java, intent).setup().get()
        // The wait's result is not asserted here, so a caller that casts an absent fragment fails
        // on that cast instead.
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) != null }
        return activity
    }

    @Test
    fun aLoginLinkOpensTheLoginScreen() {
        assertTrue(openLoginLink().supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is LoginFragment)
    }

    @Test
    fun aGoogleTokenLogsInAndOpensTheHomeMap() {
        val server = StepsApiServer.start()
        // The store's add returns the row; its _id prints with quotes, so trim strips them to the
        // bare id. The social value ties this user to the token sent at 216.
        val userId = server.store.table("users").add("email" to "g@example.org", "social" to "google:google-token")["_id"].toString().trim('"')
        val activity = openLoginLink()
        val login = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginFragment

        // The token is handed straight to the view model, so no Google sign-in UI runs.
        login.viewModel.handleEvent(GoogleTokenObtained("google-token"))

        assertLoggedInAndHome(activity, server, userId)
    }

    @Test
    fun theEmailFormLogsInAndOpensTheHomeMap() {
        val server = StepsApiServer.start()
        // The password stored here must match the one typed at 232 for the login to pass.
        val userId = server.store.table("users").add("email" to "e@example.org", "password" to "Secret123!")["_id"].toString().trim('"')
        val activity = openLoginLink()
        val login = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginFragment
        // The options event swaps the login screen for the email form, so the next step waits for
        // that fragment.
        login.viewModel.handleEvent(LoginEvent.OnOptionsTriggered)
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is LoginWithEmailFragment }
        val form = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginWithEmailFragment

        form.viewModel.onEvent(OnFieldUpdate("e@example.org", FieldKind.EMAIL))
        form.viewModel.onEvent(OnFieldUpdate("Secret123!", FieldKind.PASSWORD))
        // Log in is checked before the click, so a failure here points at field validation and not
        // at the request.
        assertTrue(form.viewModel.currentState.isButtonEnabled)
        form.viewModel.onEvent(OnLoginClicked)

        assertLoggedInAndHome(activity, server, userId)
    }

    /** From the login screen's options, the email login's forgot-password link; its view model. */
    private fun openForgotPassword(activity: OnBoardingWelcomeActivity): app.forgotpassword.LoginViewModel {
        (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginFragment).viewModel.handleEvent(LoginEvent.OnOptionsTriggered)
        // Each screen change is waited for before the next cast, since fragments are replaced
        // asynchronously.
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is LoginWithEmailFragment }
        (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginWithEmailFragment).viewModel.onEvent(OnClickForgetPassword)
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is ForgotPasswordFragment }
        // A ViewModelProvider on the fragment returns the instance that fragment already uses, so
        // events sent to it reach the shown screen.
        return ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as ForgotPasswordFragment)[app.forgotpassword.LoginViewModel::class.java]
    }

    @Test
    fun forgotPasswordRequestsTheResetEmail() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "f@example.org")["_id"].toString().trim('"')
        val activity = openLoginLink()
        val viewModel = openForgotPassword(activity)

        viewModel.onEvent(EmailFieldUpdateEvent("f@example.org"))
        viewModel.onEvent(SendResetLink)

        // The success screen proves the request came back without error.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is ForgotPasswordSuccessFragment })
        // single also proves exactly one reset row was made for this user.
        assertEquals(userId, server.store.table("password_resets").where("user_id", userId).single().str("user_id"))
    }

    @Test
    fun aResetLinkSetsTheNewPasswordAndLogsIn() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "r@example.org", "password" to "old-one")["_id"].toString().trim('"')
        // The reset row's _id serves as the token that the link carries.
        val token = server.store.table("password_resets").add("user_id" to userId)["_id"].toString().trim('"')
        // A passwordToken in SignUpData opens the new-password screen in place of the login
        // screen.
        val activity = openLoginLink(SignUpData(passwordToken = token))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as ResetPasswordFragment
        val viewModel = ViewModelProvider(screen)[ResetPasswordViewModel::class.java]

        viewModel.onEvent(PasswordUpdateEvent("NewSecret1"))
        viewModel.onEvent(RepeatPasswordUpdateEvent("NewSecret1"))
        // Both fields hold the same password, which enables Apply.
        assertTrue(viewModel.currentState.isButtonEnabled)
        viewModel.onEvent(ApplyAndLogin)

        assertLoggedInAndHome(activity, server, userId)
        // The stub keeps the password as plain text, so the new value is read back directly.
        assertEquals("NewSecret1", server.store.table("users")[userId].str("password"))
    }

    /**
     * Goes from the login screen's Sign up, through the create-account screen's email option, to
     * the email form, then submits. It does not wait for the result; callers wait for what they
     * check.
     */
    private fun signUpWithEmail(email: String): OnBoardingWelcomeActivity {
        val activity = openLoginLink()
        val login = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginFragment
        login.viewModel.handleEvent(LoginEvent.OnSignUpTriggered)
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is CreateAccountFragment }
        (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as CreateAccountFragment).viewModel.handleEvent(ScreenEvent.Email)
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is SignUpWithEmailFragment }
        val form = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as SignUpWithEmailFragment

        // The name is qualified because app.login.OnFieldUpdate is imported as well.
        form.viewModel.onEvent(auth.signup.OnFieldUpdate(email, InputField.EMAIL))
        form.viewModel.onEvent(auth.signup.OnFieldUpdate("Secret123!", InputField.PASSWORD))
        form.viewModel.onEvent(CreateAccount)
        return activity
    }

    @Test
    fun theEmailSignUpFormCreatesTheAccount() {
        val server = StepsApiServer.start()
        signUpWithEmail("new@example.org")

        val prefs = AppStart.component.sharedPreferencesHelperProvider.get() as LoginStatePreferences
        // The login state only appears once the sign-up response has been stored.
        assertTrue(AppStart.idleUntil { prefs.getLoginState() != null })
        val user = server.store.table("users").where("email", "new@example.org").single()
        // The saved id must be that of the row the sign-up created.
        assertEquals(user.str("_id"), prefs.getLoginState()?.id)
    }

    /** Signs [email] up and enters a name, whose Next opens the photo step. */
    private fun enterName(email: String): OnBoardingWelcomeActivity {
        // Installs a real WorkManagerImpl on the app's configuration, so the work that Next
        // enqueues is stored and can be queried. It must run before the sign-up, so the enqueue at
        // 315 lands in this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(AppStart.app, AppStart.app.workManagerConfiguration, WorkManagerTaskExecutor(AppStart.app.workManagerConfiguration.taskExecutor)))
        val activity = signUpWithEmail(email)
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is EnterNameFragment })
        // The view model comes from the shown fragment, so events reach the screen's own instance.
        val enterName = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container)!!)[SignUpViewModel::class.java]

        enterName.onEvent(FirstNameChange("Ada"))
        enterName.onEvent(LastNameChange("Lovelace"))
        // Next carries the view model's own signUpSource back to it.
        enterName.onEvent(NextEvent(enterName.signUpSource))

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is ChangeUserAvatarFragment })
        return activity
    }

    @Test
    fun aNewUsersNameIsSavedOnNext() {
        val server = StepsApiServer.start()
        enterName("name@example.org")
        // single fails unless exactly one work item with the worker's class name as its tag was
        // enqueued.
        val work = WorkManager.getInstance(AppStart.app).getWorkInfosByTag(EditUserWorker::class.java.name).get().single()
        // The WorkSpec is read on another thread, because Room refuses database reads on the main
        // thread, where Robolectric runs the test.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { WorkManagerImpl.getInstance(AppStart.app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()
        // The worker runs directly on the enqueued input, without waiting for WorkManager to
        // schedule it.
        AppStart.runWorker(EditUserWorker::class.java, spec.input)
        // The stored display_name is the first and last names typed, joined by one space.
        assertEquals("Ada Lovelace", server.store.table("users").where("email", "name@example.org").single().str("display_name"))
    }

    @Test
    fun thePhotoPickedOnThePhotoStepIsUploadedOnContinue() {
        val server = StepsApiServer.start()
        val activity = enterName("photo@example.org")
        // Registers the test's device-photos provider under the authority media, so the gallery
        // has items to list.
        Robolectric.setupContentProvider(GalleryBottomSheetTest.DevicePhotos::class.java, "media")
        // Without the image permission the gallery would have nothing to show.
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = byteArrayOf(1, 2, 3)
        // Reading the content URI of media item 7 yields the three bytes of photo, which the
        // upload must send.
        shadowOf(AppStart.app.contentResolver).registerInputStreamSupplier(Uri.parse(LocalMediaQuery.buildContentUri(7))) { ByteArrayInputStream(photo) }
        AppStart.online()
        val step = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as ChangeUserAvatarFragment
        // Opens the photo editing screen, from which the gallery sheet is shown.
        step.showEditUserScreen()

        // A lambda, because the sheet is found again on each poll and may not exist yet.
        val gallery = { activity.supportFragmentManager.fragments.filterIsInstance<GalleryBottomSheet>().firstOrNull() }
        assertTrue(AppStart.idleUntil { gallery()?.binding?.rvGallery?.findViewHolderForAdapterPosition(0) != null })
        (gallery()!!.binding!!.rvGallery.findViewHolderForAdapterPosition(0) as MediaViewHolder).binding.bottomBar.performClick()
        // Done turns enabled only once a photo is selected.
        assertTrue(AppStart.idleUntil { gallery()!!.binding!!.tvDone.isEnabled })
        gallery()!!.binding!!.tvDone.performClick()
        // The picked image must reach the view model's state before Continue is sent.
        assertTrue(AppStart.idleUntil { step.viewModel.state.value.image != null })
        // FolderMode is the event sent here for Continue.
        step.viewModel.onEvent(FolderMode)

        // The user row's image is read again on each poll until the upload sets it.
        val image = { server.store.table("users").where("email", "photo@example.org").single().str("image") }
        assertTrue(AppStart.idleUntil { image() != null })
        // The image value is a key into the store's files, whose bytes must equal the picked
        // photo.
        assertEquals(photo.toList(), server.store.files[image()]!!.toList())
        // Only after the upload does the flow start MainActivity.
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    }

    /** J20: a picked photo whose file is empty fails its upload, with the upload's error, instead of passing as uploaded. */
    @Test
    fun anEmptyPhotoFailsItsUpload() {
        // A signed-in user gives the worker a session to call the API with.
        AppStart.signIn(StepsApiServer.start(), "empty@example.org")
        // A zero-byte file in the cache dir stands in for the picked photo.
        val empty = File(AppStart.app.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        // The worker takes the attachment as JSON under OBJECT_ID.
        val photo = Json.encodeToString(AttachmentObject.serializer(), AttachmentObject(localId = "empty", fileUri = Uri.fromFile(empty)))
        val result = AppStart.runWorker(UpdateUserPhotoWorker::class.java, Data.Builder().putString("OBJECT_ID", photo).build())
        // The failure is reported as ERROR_MESSAGE in the result's output data.
        assertEquals("The image could not be uploaded", result.outputData.getString("ERROR_MESSAGE"))
    }

    /** The welcome page's Sign up, tapped; the categories screen it opens. */
    private fun tapSignUp(activity: OnBoardingWelcomeActivity): SelectCategoriesFragment {
        // ComposeNodes.click finds the node by its shown text inside the fragment's view.
        ComposeNodes.click(activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container)!!.requireView(), "Sign up")
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is SelectCategoriesFragment })
        return activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as SelectCategoriesFragment
    }

    /** The default category: Continue with it fetches the gluten-free map, whose paid state picks the next step (unpaid here: the sign-up). */
    private val GLUTEN_FREE = "69e178de-14be-11ee-a9cb-614c6a0a867a"

    @Test
    fun theWelcomePageSignUpGoesThroughTheTickedCategoriesToANewAccount() {
        val server = StepsApiServer.start()
        // The category is marked main, and the row is removed at 399 so later tests don't see it.
        val row = server.store.table("categories").add("category_id" to GLUTEN_FREE, "name" to "Gluten free", "is_main_category" to true)
        // A SignUpData with all defaults opens the welcome page instead of the login screen.
        val activity = openLoginLink(SignUpData())
        val categories = tapSignUp(activity)
        // Categories load from the server, so the test waits for the name to show before ticking
        // it.
        assertTrue(AppStart.idleUntil { ComposeNodes.find(categories.requireView(), "Gluten free") != null })

        ComposeNodes.click(categories.requireView(), "Gluten free")
        ComposeNodes.click(categories.requireView(), "Continue")

        val screen = { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container)!! }
        assertTrue(AppStart.idleUntil { screen() is CreateAccountFragment })
        // The sign-up store must hold exactly the one ticked category id, in a list.
        assertEquals(listOf(GLUTEN_FREE), categories.viewModel.signUpInfoStore.signUpData.categories)
        ComposeNodes.click(screen().requireView(), "Continue with email")
        assertTrue(AppStart.idleUntil { (screen() as? SignUpWithEmailFragment)?.let { ComposeNodes.find(it.requireView(), "Email") } != null })
        ComposeNodes.type(screen().requireView(), "Email", "cat@example.org")
        ComposeNodes.type(screen().requireView(), "Password", "Secret123!")
        // Create account counts as enabled once its node's semantics no longer carry Disabled.
        assertTrue(AppStart.idleUntil { SemanticsProperties.Disabled !in ComposeNodes.find(screen().requireView(), "Create account")!!.config })
        ComposeNodes.click(screen().requireView(), "Create account")

        // The new user row shows that the sign-up request reached the server.
        assertTrue(AppStart.idleUntil { server.store.table("users").where("email", "cat@example.org").isNotEmpty() })
        server.store.table("categories").remove(row.str("_id"))
    }

    @Test
    fun theCategoriesBackReturnsToTheWelcomePage() {
        val activity = openLoginLink(SignUpData())
        ComposeNodes.click(tapSignUp(activity).requireView(), "Back")

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is OnboardingV3Fragment })
    }

    @Test
    fun anInvitedMapsPreviewSignUpOpensCreateAccount() {
        // A WelcomePreview with a map invite opens the map preview screen.
        val activity = openLoginLink(SignUpData(WelcomePreview(MapInvite(id = "map-1", name = "Cafes"), null, null)))
        val preview = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as OnboardingV3MapPreviewFragment

        // OpenMap is the event sent for the preview's Sign up.
        ViewModelProvider(preview)[OnboardingViewModel::class.java].onEvent(OnboardingEvent.OpenMap)

        // The signup-screens flag, as the server last gave it, picks one of the two versions.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container).let { it is CreateAccountFragment || it is CreateAccountFragment2 } })
    }

    @Test
    fun aPaidInvitedMapAsksForTheSensitivityLevel() {
        val server = StepsApiServer.start()
        // The flag is placed in the store before the sync at 428 reads it.
        server.store.featureFlags["mobile_sensitivity_before_pricing"] = JsonPrimitive(true)
        OwnedSubscription.own("gf_map_monthly")
        // The finally block releases the subscription and removes the flag, so later tests start
        // without them.
        try {
            // The welcome activity fetches the flags without waiting for them: here they are in before the tap, as by a user's.
            kotlinx.coroutines.runBlocking { AppStart.component.appConfigRepositoryProvider.get().syncFeatureFlags() }
            // The map's subscriptionIds name the product owned at 425, which makes the map paid.
            val map = MapInvite(id = "CwX3l0tJjXE", name = "Gluten free", subscriptionIds = listOf("gf_map_monthly"))
            val activity = openLoginLink(SignUpData(WelcomePreview(map, null, null)))
            val preview = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as OnboardingV3MapPreviewFragment

            ViewModelProvider(preview)[OnboardingViewModel::class.java].onEvent(OnboardingEvent.OpenMap)

            // The wait covers the fragment's view as well, since its binding is used next.
            assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is AskSensitivityBlueFragment && it.view != null } })
            // The sensitivity screen is looked up among all fragments, not by the overlay
            // container.
            val questions = activity.supportFragmentManager.fragments.first { it is AskSensitivityBlueFragment } as AskSensitivityBlueFragment
            val binding = questions.binding
            (binding.options.getChildAt(1) as RadioButton).performClick()
            // Submit is enabled only after a level is picked.
            assertTrue(binding.submitButton.isEnabled)
            binding.submitButton.performClick()

            // After the sensitivity step, the premium screen replaces it in the overlay container.
            assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is PaywallFragment })
        } finally {
            OwnedSubscription.release()
            server.store.featureFlags.remove("mobile_sensitivity_before_pricing")
        }
    }

    /** Taps [text] on the Compose screen in the welcome frame once it shows it. */
    private fun tap(activity: OnBoardingWelcomeActivity, text: String) {
        // A lambda, because the shown fragment changes between polls and its view may be null.
        val view = { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container)?.view }
        assertTrue(AppStart.idleUntil { view()?.let { ComposeNodes.find(it, text) } != null })
        // The node was found at 452, so the view is taken as present here.
        ComposeNodes.click(view()!!, text)
    }

    /** The shown screen's Terms of Service and Privacy Policy open their pages. */
    private fun assertTermsAndPrivacyOpen(activity: OnBoardingWelcomeActivity) {
        tap(activity, "Terms of Service")
        // Robolectric's nextStartedActivity removes each intent as it is read, so this check and
        // the one at 461 see successive launches.
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.dataString == "https://static.app.example/android-eula.html" })
        tap(activity, "Privacy Policy")
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.dataString == "https://static.company.example/privacy-policy.html" })
    }

    /** J10, J11: the welcome page's Log in; there Terms, Privacy and Need help? (the support mail) open, and Back returns. */
    @Test
    fun theLoginScreensLinksOpenAndBackReturnsToTheWelcomePage() {
        val activity = openLoginLink(SignUpData())
        tap(activity, "Log in")
        assertTermsAndPrivacyOpen(activity)
        tap(activity, "Need help?")
        var mail: Intent? = null
        // The intent is saved inside the poll, because reading it again would take the next one.
        assertTrue(AppStart.idleUntil { mail = shadowOf(activity).nextStartedActivity; mail != null })
        // The started intent wraps the mail intent under EXTRA_INTENT.
        val to = mail!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Action and address are compared as a pair; the address is the data's part before any
        // query.
        assertEquals(Intent.ACTION_SENDTO to "support@app.example", to.action to to.data?.schemeSpecificPart?.substringBefore('?'))

        tap(activity, "Back")
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is OnboardingV3Fragment })
    }

    /** J14: the create-account screen, from the login screen's Sign up: Terms, Privacy, and Back to the login screen. */
    @Test
    fun theCreateAccountScreensLinksOpenAndBackCloses() {
        val activity = openLoginLink()
        tap(activity, "Sign up")
        // The create-account screen opens from the login screen's Sign up.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is CreateAccountFragment })
        assertTermsAndPrivacyOpen(activity)

        tap(activity, "Back")
        // Back from the create-account screen returns to the login screen.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is LoginFragment })
    }

    /** J14: the create-account screen's finished email login is replayed with its stored user. */
    @Test
    fun aCompletedLoginIsReplayedWithItsUser() {
        val activity = openLoginLink()
        tap(activity, "Sign up")
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is CreateAccountFragment })
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as CreateAccountFragment).viewModel
        // A finished login is set directly as the view model's last login state.
        viewModel.lastLoginState = SignUpSource(LoginDataResponse(user = UserResponse(id = "u1")), ScreenStack(), "email_password")

        // OnLoginCompleted replays that stored state.
        viewModel.handleEvent(OnLoginCompleted)

        // Replaying the login starts another activity.
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity != null })
        // The stored user is unchanged after the replay.
        assertEquals("u1", viewModel.lastLoginState?.response?.user?.id)
    }

    /** J13: a wrong password leaves the user on the form with the server's message, loading over and Log in enabled again. */
    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val server = StepsApiServer.start()
        // This user's real password differs from the one typed at 518.
        server.store.table("users").add("email" to "w@example.org", "password" to "Secret123!")
        val activity = openLoginLink()
        (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginFragment).viewModel.handleEvent(LoginEvent.OnOptionsTriggered)
        AppStart.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is LoginWithEmailFragment }
        val form = (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as LoginWithEmailFragment).viewModel

        form.onEvent(OnFieldUpdate("w@example.org", FieldKind.EMAIL))
        form.onEvent(OnFieldUpdate("Wrong1234!", FieldKind.PASSWORD))
        form.onEvent(OnLoginClicked)

        // The error is read only once it is set, since the login fails asynchronously.
        assertTrue(AppStart.idleUntil { form.currentState.error != null })
        assertEquals("Wrong password", form.currentState.error)
        // Loading is over, so the form is not left spinning.
        assertEquals(false, form.currentState.showLoading)
        assertTrue(form.currentState.isButtonEnabled)
        // No activity was started, so the user stays on the form.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** J14: an email that already has an account is refused, with the server's message on the form and no second user. */
    @Test
    fun aTakenEmailIsRefusedOnSignUp() {
        val server = StepsApiServer.start()
        // An existing row makes the sign-up's email a taken one.
        server.store.table("users").add("email" to "taken@example.org")
        val activity = signUpWithEmail("taken@example.org")
        val form = (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as SignUpWithEmailFragment).viewModel

        assertTrue(AppStart.idleUntil { form.currentState.error != null })
        assertEquals("A user with this email already exists", form.currentState.error)
        assertEquals(false, form.currentState.showLoading)
        // A count of one means the refused sign-up added no second row.
        assertEquals(1, server.store.table("users").where("email", "taken@example.org").size)
    }

    /** J17: a reset asked for an email with no account shows the server's message and stays on the form. */
    @Test
    fun forgotPasswordForAnUnknownEmailShowsTheError() {
        // Only the server's start is needed; the test looks up no stored row.
        StepsApiServer.start()
        val activity = openLoginLink()
        val viewModel = openForgotPassword(activity)

        viewModel.onEvent(EmailFieldUpdateEvent("nobody@example.org"))
        viewModel.onEvent(SendResetLink)

        // The error shows as snackbar text in the activity, not on the form's state.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.isNotEmpty() == true })
        assertEquals("No user with this email", activity.findViewById<TextView>(R.id.tvSnackText)?.text?.toString())
        // The forgot-password screen stays shown after the error.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) is ForgotPasswordFragment)
    }

    /** J18: a reset link whose token the server refuses shows the error and logs no one in. */
    @Test
    fun aRefusedResetTokenShowsTheErrorAndLogsNoOneIn() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "x@example.org", "password" to "old-one")["_id"].toString().trim('"')
        // No reset row has this token, so the server refuses it.
        val activity = openLoginLink(SignUpData(passwordToken = "used-token"))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as ResetPasswordFragment
        val viewModel = ViewModelProvider(screen)[ResetPasswordViewModel::class.java]

        viewModel.onEvent(PasswordUpdateEvent("NewSecret1"))
        viewModel.onEvent(RepeatPasswordUpdateEvent("NewSecret1"))
        viewModel.onEvent(ApplyAndLogin)

        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.isNotEmpty() == true })
        // The snackbar shows the server's message unchanged.
        assertEquals("No such password_reset: used-token", activity.findViewById<TextView>(R.id.tvSnackText)?.text?.toString())
        // Loading is over after the refusal.
        assertEquals(false, viewModel.currentState.showLoading)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The stored password is unchanged.
        assertEquals("old-one", server.store.table("users")[userId].str("password"))
    }

    /**
     * Checks that MainActivity started, that the saved login state holds the user's id, and that
     * the saved access token belongs to that user on the server.
     */
    private fun assertLoggedInAndHome(activity: OnBoardingWelcomeActivity, server: StepsApiServer, userId: String) {
        var next: Intent? = null
        // The started intent is saved inside the poll, because reading it again would take the
        // next one.
        assertTrue(AppStart.idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val prefs = AppStart.component.sharedPreferencesHelperProvider.get() as LoginStatePreferences
        assertEquals(userId, prefs.getLoginState()?.id)
        // The token saved under KEY_ACCESS_TOKEN must map to the same user in the server's access
        // tokens.
        assertEquals(userId, server.store.accessTokens[prefs.preferences.getString("KEY_ACCESS_TOKEN", null)])
    }
}
