/*
 * Picks one of five behaviours by kind and casts the three constructor values and the single input
 * to the types that behaviour expects, so a mismatched value makes a cast throw on invoke. Kinds 0
 * and 1 return a copied screen state. Kinds 2, 3 and any other kind run callbacks and return Unit.
 * The instance can be passed wherever a one-argument function is expected, with its captured
 * values fixed at construction.
 */
package gallery

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.onboarding.EditProfileState
import app.onboarding.EditProfileViewModel
import app.ui3.PayloadBuffer
import app.ui3.SingleLine
import app.ui3.TextLimits
import com.steps.app.steps.v3.domain.model.LocalMediaFolder
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import com.steps.app.steps.v3.ui.model.user.User

/**
 * Набор обработчиков, выбираемый по kind.
 */
internal class ActionDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val current = input as State
                val selectedFolderImages = first as ArrayList<LocalMedia>
                val selectedFolder = second as ArrayList<LocalMediaFolder>
                val viewModel = third as BubbleConfig
                return current.copy(
                    images = selectedFolderImages.toMutableList(),
                    folderTitle = selectedFolder.firstOrNull()?.name ?: "",
                    doneEnable = if (viewModel.selectedMedia.any { it.isSelected }) {
                        true
                    } else {
                        viewModel.params.alreadySelectedImages.isNotEmpty()
                    },
                )
            }

            1 -> {
                val current = input as EditProfileState
                val user = first as User
                val bio = second as String
                val viewModel = third as EditProfileViewModel
                // fullName joins the two names with one space, so an empty name leaves a leading
                // or trailing space. bioCount is the bio's character count, and the shimmer flag
                // is cleared.
                return current.copy(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    fullName = "${user.firstName} ${user.lastName}",
                    bio = bio,
                    image = user.image,
                    userImageUri = user.userImageUri,
                    bioCount = bio.length,
                    isDoneEnabled = viewModel.canSave(),
                    shouldShowShimmer = false,
                )
            }

            2 -> {
                val newValue = input as TextFieldValue
                val textFieldValueState = first as MutableState<TextFieldValue>
                val limit = second as TextLimits
                val onValueChange = third as (String) -> Unit
                val text = newValue.annotatedString.text
                // The field state takes every new value, including values rejected below. Only
                // onValueChange is gated by the limits.
                textFieldValueState.value = newValue
                when (limit) {
                    is SingleLine -> onValueChange(text)
                    is PayloadBuffer -> {
                        val limits = limit.payload

                        val maxLines = limits.linesLimit
                        val maxSymbols = limits.symbolLimits

                        // Both limits at Int.MAX_VALUE mean no limit, so the text is passed on
                        // without splitting.
                        if (maxLines == Int.MAX_VALUE && maxSymbols == Int.MAX_VALUE) {
                            onValueChange(text)
                            return Unit
                        }

                        // Lines are counted by splitting on newline, so a trailing newline adds an
                        // empty line. For example, "a\nb\n" counts as 3 lines and is rejected when
                        // linesLimit is 2.
                        val textLines =
                            text.split("\n")

                        val isValidLength = text.length <= maxSymbols
                        val isValidLineCount = textLines.size <= maxLines

                        if (isValidLength && isValidLineCount) {
                            onValueChange(text)
                        }
                    }
                }
            }

            3 -> {
                val position = input as Int
                val policyAndTermsString = first as AnnotatedString
                val onPolicyClick = second as () -> Unit
                val onTermsClick = third as () -> Unit
                // With start equal to end, only annotations at the tapped offset are returned.
                // Only the first one's tag is checked, and unknown tags do nothing.
                val annotation = policyAndTermsString.getStringAnnotations(
                    start = position,
                    end = position,
                ).firstOrNull()

                when (annotation?.tag) {
                    "__privacy_policy" -> onPolicyClick.invoke()
                    "__terms_of_service" -> onTermsClick.invoke()
                }
            }

            else -> {
                val sendResultListener = second as (String) -> Unit
                val tagNameState = third as MutableState<String>
                // The controller may be null. Then hiding is skipped, but the current tag name is
                // still sent.
                val keyboardController = first as SoftwareKeyboardController?
                keyboardController?.hide()
                sendResultListener(tagNameState.value)
            }
        }
        return Unit
    }
}
