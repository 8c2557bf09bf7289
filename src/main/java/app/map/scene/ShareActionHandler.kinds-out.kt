// Out of the build. The kinds of ShareActionHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ShareActionHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ShareActionHandler.kt, first commit lines 3-7:
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.explore.model.HomeFragment
import app.extensions.captureException

// ShareActionHandler.kt, first commit lines 9-21:
import app.syrarix.NewStepsInsightFragment
import app.invite.InviteFriendsByContactsFragment
import app.logging.AppLog
import app.map2.MapFragment
import app.place.PlaceProfileFragment
import app.settings.SettingsFragment
import app.userprofile.dialog.UserSliderDialog
import app.util3.CommonUtils
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import com.steps.app.steps.v3.ui.scenes.share.ShareInAppViewModel
import com.steps.app.steps.v3.ui.scenes.share.ShareInAppViewModel.Action.OpenChooser
import com.steps.app.steps.v3.ui.scenes.share.ShareInAppViewModel.Action.ShareError

// ShareActionHandler.kt, first commit lines 33-43:
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> (target as OneStepMapFragment)::handleShareAction
            1 -> (target as PlaceProfileFragment)::handleShareAction
            2 -> (target as HomeFragment)::handleShareAction
            3 -> (target as SettingsFragment)::handleShareAction
            4 -> (target as InviteFriendsByContactsFragment)::handleShareAction
            5 -> (target as UserSliderDialog)::handleShareAction
            6 -> (target as MainActivity)::handleShareAction
            7 -> (target as MapFragment)::handleShareAction
            else -> (target as NewStepsInsightFragment)::handleShareAction

// ShareActionHandler.kt, first commit lines 76-258:
            1 -> with(target as PlaceProfileFragment) {

       setPlaceInfoLoading(false)

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> {

                        showError(value.error)

                                // Progress is hidden only on error, after the error is shown.
                                setProgressVisible(false)
                            }
                        }

    }

            2 -> with(target as HomeFragment) {

        // The shared loading flag is reset for both outcomes, before the toast or error appears.
        homeViewModel.loading.value = false

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> showError(value.error)
                        }

    }

            3 -> with(target as SettingsFragment) {

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> showError(value.error)
                        }

    }

            4 -> with(target as InviteFriendsByContactsFragment) {

                        when (value) {
                            is OpenChooser -> {
                                // The body joins message and url with a newline. For example, "Hi"
                                // and "u" give "Hi\nu".
                                val body =
                                    CommonUtils.concat3(
                                        value.shareObject.messageBody,
                                        "\n",
                                        value.shareObject.url
                                    )

                                // A null phone becomes empty. With no number, OpenChooser does
                                // nothing here: no SMS and no toast.
                                val phone = value.shareObject.phone.orEmpty()
                                if (phone.isNotEmpty()) {

                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        // ACTION_SENDTO with an smsto: uri limits handlers to messaging apps and
                        // addresses the message to phone.
                        sendIntent.data = Uri.parse("smsto:$phone")

                        // sms_body prefills the text. exit_on_sent asks the messaging app to
                        // return here once the message is sent.
                        sendIntent.putExtra("sms_body", body)
                        sendIntent.putExtra("exit_on_sent", true)

                        // With no SMS app installed, the failure is only reported through
                        // errorManager and the user sees nothing.
                        try {
                            startActivity(sendIntent)
                        } catch (e: ActivityNotFoundException) {
                            errorManager.captureException(e)
                        }


                                }
                            }

                            is ShareError -> showError(value.error)
                        }

    }

            5 -> with(target as UserSliderDialog) {

        // The error state is reset before handling, so a previous failure does not persist after a
        // later action.
        errorState = false

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> showError(value.error)
                        }

    }

            6 -> with(target as MainActivity) {

                        when (value) {
                            is OpenChooser -> {
                                val body =
                                    value.shareObject.messageBody + "\n${value.shareObject.url}"

                                // Used for both the target choice and the failure handling. A
                                // missing handler is logged, not rethrown.
                                fun sendIntent(body: String) {
                                    try {
                                        val sendIntent = Intent()
                                        sendIntent.action = Intent.ACTION_SEND
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, body)
                                        sendIntent.type = "text/plain"
                                        // The chooser has a null title, so the system default
                                        // heading is used.
                                        startActivity(
                                            Intent.createChooser(
                                                sendIntent,
                                                null
                                            )

                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        // No additional info is attached here, so the exception itself is logged.
                                        val additionalInfo = ""
                                        if (additionalInfo.isNotEmpty()) {
                                            AppLog.logger.error(
                                                AppError.ApiCallError(
                                                    e.message.orEmpty(),
                                                    additionalInfo,
                                                )
                                            )
                                        } else {
                                            AppLog.logger.error(e)
                                        }
                                    }
                                }


                                sendIntent(body)
                            }

                            is ShareError -> showError(value.error)
                        }

    }

            7 -> with(target as MapFragment) {

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> showError(value.error)
                        }


                // Unlike the other screens, loading is cleared after the action is handled.
                viewModel.loading.value = false
    }

            else -> with(target as NewStepsInsightFragment) {

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> showError(value.error)
                        }

    }
