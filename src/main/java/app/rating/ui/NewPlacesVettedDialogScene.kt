/*
 * Draws the new-places-vetted prompt as a centred white card. Its three answers go as RatingAction
 * values into one ActionLambda bound to the host fragment: × sends RatingClose, rate sends
 * RatingConfirm and not now sends RatingDismiss. The scene keeps no state of its own, and each tap
 * goes straight to that handler.
 */
package app.rating.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.getstarted.ActionLambda
import com.steps.app.steps.R

/**
 * The "new places vetted" prompt of [NewPlacesVettedDialogFragment]: each answer goes to the
 * fragment's rating handler (ActionLambda case 25), which closes the dialog and, for rate, posts
 * the RATINGS_DIALOG_RESULT.
 */
@Composable
fun NewPlacesVettedDialogScene() {
    val view = LocalView.current
    // findFragment walks up from the composition's view to the fragment that hosts it. It throws
    // if no NewPlacesVettedDialogFragment hosts this scene, so the scene only works inside that
    // dialog.
    val onAction = ActionLambda(view.findFragment<NewPlacesVettedDialogFragment>(), 25)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Padding comes both before and after the background: the first 24dp is a margin outside
        // the white card, the second is space inside it.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The close button is aligned to the card's end edge on its own, overriding the
            // column's centred alignment.
            TextButton(onClick = { onAction(RatingClose) }, modifier = Modifier.align(Alignment.End)) { Text("×") }
            Text(stringResource(R.string.new_places_vetted_title))
            Button(onClick = { onAction(RatingConfirm) }) { Text(stringResource(R.string.rate_our_app)) }
            // Not now sends RatingDismiss, not RatingClose, so the handler can tell it apart from
            // the × button.
            TextButton(onClick = { onAction(RatingDismiss) }) { Text(stringResource(R.string.permission_popup_not_now)) }
        }
    }
}
