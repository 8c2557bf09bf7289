/*
 * A dialog fragment that draws its whole UI with Compose and is backed by a Hilt-injected
 * MapNameViewModel. Its view is a Compose view built from a content lambda that receives this
 * fragment.
 */
package app.mapedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.viewModels
import app.compose.composeView
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName
import dagger.hilt.android.AndroidEntryPoint

@ScreenName(name = "EditMapNameFragment")
@AndroidEntryPoint
class EditMapNameFragment : HiltDialogFragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    val viewModel: MapNameViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        composeView(composableLambdaInstance(884534829, true, ComposeContentLambda(this@EditMapNameFragment, 6)))

}
