package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import app.getstarted.SceneContent
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import androidx.compose.runtime.internal.composableLambdaInstance
import util.CursorUtil as ComposeViews

@ScreenName(name = "LoginWithEmailFragment")
class LoginWithEmailFragment : AuthMethod() {
    /**
     * Created on first access only; false turns off filtering to previously authorized accounts.
     */
    private val googleIdOption by lazy {
        GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId("000000000000-placeholder.apps.googleusercontent.com")
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's whole UI is a Compose view rendering SceneContent for this fragment.
        return ComposeViews.createComposeView(
            this,
            composableLambdaInstance(
                -202468614, true, SceneContent(this)
            )
        )
    }
}
