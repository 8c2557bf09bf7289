/*
 * Dialog fragment whose view is a compose view built by CursorUtil from a ScreenContent made with
 * this fragment and passed through C0.d_2.
 */
package app.address

import app.sheet2.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import screen.ScreenContent
import util.CursorUtil

@ScreenName(name = "AddressDialogFragment")
class AddressDialogFragment : AddressBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ScreenContent(this, 20)
        return CursorUtil.createComposeView(this, C0.d_2(content, true, -1337981509))
    }
}
