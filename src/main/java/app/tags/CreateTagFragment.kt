/*
 * Hosts a Compose screen in a fragment: onCreateView wraps a ComposeContentLambda bound to this
 * fragment in a composable lambda instance and returns the view that CursorUtil builds from it.
 */
package app.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import app.onboarding.ComposeContentLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import util.CursorUtil

@ScreenName(name = "CreateTagFragment")
class CreateTagFragment : InjectableFragment() {

	var mode: Int = 2

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		val composable = ComposeContentLambda(this, 11)
		return CursorUtil.createComposeView(this, composableLambdaInstance(-1752031541, true, composable))
	}
}
