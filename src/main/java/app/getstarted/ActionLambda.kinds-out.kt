// Out of the build. The kinds of ActionLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ActionLambda.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ActionLambda.kt, first commit lines 6-9:
import androidx.lifecycle.j0_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.l
import com.google.android.flexbox.FlexboxLayoutManager

// ActionLambda.kt, first commit lines 19-22:
import kotlin.text.isBlank
import app.ui.snackbar.SnackbarUtils

// ActionLambda.kt, first commit lines 24-32:
import app.feature.FeatureInfo
import app.info.InfoErrors
import app.camera.CameraStreamState
import app.coroutines.CoroutineLauncher
import app.share.ShareToCeliacDialog
import app.share.NativeShareCoroutine
import app.binding.CameraFragmentBinding
import app.imagesave.CameraFragment
import app.explore.model.HomeFragment

// ActionLambda.kt, first commit lines 37-48:
import app.ui.base.CreateMapAction
import app.ui.base.CreateMapState
import app.ui.base.TitleChanged
import app.map.style.CategoryAdapter
import app.map.scene.StepViewModel
import app.map.scene.StepState

// ActionLambda.kt, first commit lines 67-75:
import gallery.GalleryState
import gallery.BubbleConfig

// ActionLambda.kt, first commit lines 77-85:
import auth.signup.CreateAccountState
import ui.fieldstate.PasswordInputFieldState
import feedback.FeedbackDialog
import app.ui.dialog.TextItem

// ActionLambda.kt, first commit lines 100-135:
            1 -> {
                val body = obj as String
                val thisRef = this.captured as ShareToCeliacDialog
                val shareViewModel = thisRef.shareViewModel
                // obj is the share text, and it is passed unchanged to NativeShareCoroutine.
                CoroutineLauncher.launch(
                    j0_2.j(shareViewModel),
                    block = NativeShareCoroutine(shareViewModel, body, null)
                )
                Unit
            }

// ActionLambda.kt, first commit lines 148-153:
            4 -> {
                val it = obj as CreateAccountState
                val thisRef = this.captured as PasswordInputFieldState
                // Only newPasswordFieldState is replaced; every other field keeps its value.
                return it.copy(newPasswordFieldState = thisRef)
            }

// ActionLambda.kt, first commit lines 185-199:
            6 -> {
                val context = obj as Context
                val categoryAdapter = this.captured as CategoryAdapter
                // Every call builds a new RecyclerView from the given context, and each one is
                // attached to the same captured adapter instance.
                val view = RecyclerView(context, null)
                val manager = FlexboxLayoutManager(context)
                manager.h1(2)
                manager.e1(2)
                manager.f1(0)
                manager.g1()
                view.layoutManager = manager
                view.adapter = categoryAdapter
                return view
            }

// ActionLambda.kt, first commit lines 207-332:
            8 -> {
                // A null data object sends a plain SceneState instead of OpenRecommendations.
                val state = obj as RecommendationRequiredData?
                val action = if (state != null) OpenRecommendations(state) else SceneState()
                (this.captured as StepViewModel).sendAction(action)
                Unit
            }

// ActionLambda.kt, first commit lines 353-386:
            14 -> {
                val state3 = obj as CreateMapState
                val createMapAction = this.captured as CreateMapAction
                // The captured action must be a TitleChanged; any other CreateMapAction throws
                // ClassCastException. The title is stored untrimmed and is valid unless blank, so
                // "" and "   " are invalid but " a " is valid.
                val updatedTitle = (createMapAction as TitleChanged).title
                return state3.copy(isTitleValid = !updatedTitle.isBlank(), title = updatedTitle)
            }
            15 -> {
                val thisRef = this.captured as FeedbackDialog
                val textItem = TextItem(thisRef.getString(R.string.report_fail_msg))
                val selectedActivity = thisRef.activity
                // With no activity, a new View built from requireContext stands in as the anchor;
                // requireContext throws if the dialog is no longer attached to a context.
                SnackbarUtils.show(
                    textItem,
                    selectedActivity?.window?.decorView ?: View(thisRef.requireContext())
                )
                thisRef.dismiss()
                Unit
            }
            16 -> {
                val galleryState = obj as GalleryState
                val bubbleConfig = this.captured as BubbleConfig
                // The whole mediaItems value is replaced with the captured config's list, not
                // merged with the current one.
                return galleryState.copy(mediaItems = bubbleConfig.mediaItems)
            }
            17 -> {
                val galleryState = obj as GalleryState
                val localMedia = this.captured as LocalMedia
                return galleryState.copy(selectedMedia = localMedia)
            }

// ActionLambda.kt, first commit lines 395-405:
                ErrorMapper.report(errorManager, paymentError)
                Unit
            }
            19 -> {
                val streamState = obj as CameraStreamState
                val cameraFragment = this.captured as CameraFragment
                // The !! throws NullPointerException once binding is null, so this must only run
                // while the fragment's view exists.
                val b1 = cameraFragment.binding!! as CameraFragmentBinding
                // The camera view is only visible while the preview is streaming.
                b1.cameraView.visibility = if (streamState == CameraStreamState.STREAMING) 0 else 4

// ActionLambda.kt, first commit lines 408-415:
            20 -> {
                val state4 = obj as FeedbackState
                val feedbackFieldUpdate = this.captured as FeedbackFieldUpdate
                val updatedFeedback = feedbackFieldUpdate.feedback
                // Validity is the same non-blank rule as the map title: "  " gives isValid false,
                // and the text is stored as typed.
                return state4.copy(isValid = !updatedFeedback.isBlank(), feedback = updatedFeedback)
            }

// ActionLambda.kt, first commit lines 422-427:
            22 -> {
                val featureInfo = obj as FeatureInfo
                val thisRef = this.captured as HomeFragment
                thisRef.showError(message = InfoErrors.getErrorMessage(featureInfo))
                Unit
            }

// ActionLambda.kt, first commit lines 455-470:
                    thisRef.parentFragmentManager.b0(BundleUtils.create(Pair("BOOLEAN", true)), "RATINGS_DIALOG_RESULT")
                }
                Unit
            }
            26 -> {
                val ratingAction2 = obj as RatingAction
                val thisRef = this.captured as RateUsDialogFragment
                // RatingClose only dismisses the dialog, while RatingDismiss and RatingConfirm go
                // through close with false and true respectively.
                if (ratingAction2 is RatingClose) {
                    thisRef.dialog?.dismiss()
                } else if (ratingAction2 is RatingDismiss) {
                    RateUsDialogFragment.close(thisRef, false)
                } else {
                    if (ratingAction2 != RatingConfirm) throw NoWhenBranchMatchedException()
                    RateUsDialogFragment.close(thisRef, true)

// ActionLambda.kt, first commit lines 481-487:
            28 -> {
                val recommend = obj as RecommendState
                val thisRef = this.captured as RecommendationViewModel
                // The count is taken from the attachments list at the moment this runs and is not
                // updated if the list changes later.
                return recommend.copy(attachmentCount = thisRef.attachments.size)
            }
