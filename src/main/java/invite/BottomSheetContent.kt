/*
 * Draws the empty-friends sheet: a spaced image, a centered title, body text, an invite button and
 * a maybe-later text button. It keeps no state. Both buttons call the one onInviteClick
 * dispatcher, with InviteClicked or MaybeLaterClicked, and the receiver decides what follows.
 * Items go straight into the caller's layout, so the Spacer heights only separate them if that
 * parent stacks its children vertically.
 */
package invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.map.EventDispatchFunction
import design.appTypography
import com.steps.app.steps.R

class BottomSheetContent(
    private val onInviteClick: EventDispatchFunction
) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(26.dp))
        Image(
            painterResource(R.drawable.ic_empty_search),
            stringResource(2131886590)
        )
        Spacer(Modifier.height(18.dp))
        // Filling the width is what lets TextAlign.Center center the title across the sheet. The
        // body text below has neither setting, so it keeps the default alignment.
        Text(
            stringResource(R.string.txt_empty_friends_title),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = appTypography().title
        )
        Spacer(Modifier.height(26.dp))
        Text(
            text = stringResource(R.string.txt_empty_friends_details),
            style = appTypography().body
        )
        Spacer(Modifier.height(12.dp))
        // Modifier order matters here: the padding comes after fillMaxWidth, so the button is
        // inset 28dp on each side within the full width.
        inviteButton(
            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 28.dp),
            buttonText = R.string.txt_invite,
            onClick = { onInviteClick(InviteClicked) },
            textStyle = appTypography().button
        )
        Spacer(Modifier.height(4.dp))
        TextButton(
            text = stringResource(R.string.txt_maybe_later),
            onClick = { onInviteClick(MaybeLaterClicked) },
            textStyle = appTypography().textButton,
            padding = PaddingValues(12.dp)
        )
    }
}
