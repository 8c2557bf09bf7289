/*
 * Wraps the address dialog's composable body in a class, so it can be passed on as a plain
 * function object that takes a Composer and an Int. The body is a full-width column of two text
 * buttons, copy first and open in maps second, each built with an AddressOptionAction for the
 * dialog fragment.
 */
package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.address.AddressDialogFragment
import app.address.AddressOptionAction
import com.steps.app.steps.R

/**
 * The body that AddressDialogFragment composes (kind 20, the one kind its caller names): the
 * address options, copy (AddressOptionAction kind 1) and open in a maps app (kind 0).
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class ScreenContent private constructor(body: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> by body {
    /**
     * Builds the body for the given fragment and delegates every invoke to it.
     */
    constructor(fragment: AddressDialogFragment, kind: Int) : this(addressOptions(fragment) as Function2<Composer, Int, Unit>)
}

private fun addressOptions(fragment: AddressDialogFragment): @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = AddressOptionAction(fragment, 1), modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.address_copy)) }
        TextButton(onClick = AddressOptionAction(fragment, 0), modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.address_navigate)) }
    }
}
