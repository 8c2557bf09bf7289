/*
 * A Compose-based fragment whose view is built by CursorUtil.createComposeView from SceneContent.
 * Its view model comes from PrefsStore, with store, factory and extras providers all drawn from
 * one lazily created store. Once the view exists, the view model's action flow is converted to
 * LiveData against the view lifecycle and routed to handleAction.
 */
package app.dispatch2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import app.getstarted.FragmentHostProvider
import app.getstarted.SceneContent
import app.getstarted.ViewModelFactoryLambda
import app.getstarted.ViewModelStoreProvider
import app.paywall.PaywallFragment
import app.paywall.PaywallFragment2
import app.paywall.PaywallNextFragment
import app.paywall.PaywallPlansFragment
import app.sheet2.ScreenName
import app.subscribe.SubscribeFragment
import providers.ProviderLambda
import viewhelpers.CursorUtil
import viewmodels.PrefsStore

@ScreenName(name = "SuccessPaymentFragment")
class SuccessPaymentFragment : ComposeFragment() {
    /**
     * NONE skips synchronisation, so the first access must come from a single thread.
     */
    private val storeLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(FragmentHostProvider(this, 1), 3)
    )
    /**
     * All three providers share storeLazy, so they resolve against the same store instance.
     */
    val viewModel: PrefsStore = PrefsStore(
        ActionLambda::class,
        ViewModelStoreProvider(storeLazy, 2),
        ViewModelFactoryLambda(this, storeLazy, 1),
        ViewModelStoreProvider(storeLazy, 3)
    )
    /**
     * These are simple class names without packages, covering the paywall flow screens and this
     * fragment itself.
     */
    val screenClassNames: ArrayList<String> =
        arrayListOf(
            PaywallFragment::class.java.simpleName,
            PaywallNextFragment::class.java.simpleName,
            PaywallPlansFragment::class.java.simpleName,
            PaywallFragment2::class.java.simpleName,
            SubscribeFragment::class.java.simpleName,
            SuccessPaymentFragment::class.java.simpleName
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CursorUtil.createComposeView(
            this,
            SceneContent(this, 1)
        )
    }

    /**
     * viewModel.value is cast to ActionLambda. Its actions() flow becomes LiveData and is passed,
     * together with viewLifecycleOwner, to e along with an ObserverHolder that wraps a reference
     * to handleAction.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel.value as ActionLambda).actions().asLiveData()
            .e(
                viewLifecycleOwner,
                ObserverHolder(
                    ActionReference(
                        1,
                        this,
                        SuccessPaymentFragment::class.java,
                        "handleAction",
                        "handleAction(Lcom/steps/app/steps/v3/ui/scenes/map/paywall/success/SuccessPaymentViewModel\$Action;)V",
                        0,
                        0
                    )
                )
            )
    }
}
