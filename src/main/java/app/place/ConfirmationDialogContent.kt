package app.place

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.accesspermission.DialogWithMessageComposable
import com.steps.app.steps.R

/** The delete-review question: remove confirms (DialogActionCallback 1), cancel closes (0). */
@Composable
fun ConfirmationDialogContent(dialog: DeleteReviewConfirmationDialog) = DialogWithMessageComposable(
    title = stringResource(R.string.remove_confirmation_title),
    message = "",
    ellipsize = false,
    firstInputText = stringResource(R.string.remove_confirmation_remove),
    secondInputText = stringResource(R.string.remove_confirmation_cancel),
    firstInputAction = DialogActionCallback(dialog, 1),
    secondInputAction = DialogActionCallback(dialog, 0),
    showCloseIcon = false,
    singleLineTitle = false,
    outlinedInputButton = false,
    outlinedButton = true,
)
