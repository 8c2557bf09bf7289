/*
 * Renders a label as a Compose function object. Kind 0 gives plain body text, and any other kind
 * puts a back icon before the text in a full-width row. The composable is built once per instance,
 * so label and kind stay fixed for its life.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class TextLambda(
    private val label: String,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        if (kind == 0) {
            Text(
                text = label,
                style = LocalTypography.current.bodyRegular
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's content description comes from the back string resource.
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back)
                )
                // The 8 dp start padding keeps the label apart from the icon.
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 8.dp),
                    style = LocalTypography.current.bodyRegular
                )
            }
        }
    }

    // A composable lambda is a Function2<Composer, Int, Unit> at runtime, so the call is passed on to it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, i)
    }

}
