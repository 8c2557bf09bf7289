package app.getstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import providers.ProviderLambda
import store.PrefsStore
import ui.ComposableBlock
import util.CursorUtil

@ScreenName("GetStartedFragment")
class GetStartedFragment : BaseFragment() {
  val viewModel : PrefsStore

  /**
   * Only producers are built here. owner is a lazy, so the store owner is not resolved while the
   * fragment is being constructed.
   */
  init {
    val host = FragmentHostProvider(this , 0)
    // The store owner is resolved lazily, without synchronization.
    val owner = lazy(LazyThreadSafetyMode.NONE , ProviderLambda(host , 2))
    val viewModelClass = OnboardingViewModel::class
    val storeProducer = ViewModelStoreProvider(owner , 0)
    val extrasProducer = ViewModelStoreProvider(owner , 1)
    // All three producers share one lazy, so the store, the extras and the factory come from the
    // same owner instance.
    val factoryProducer = ViewModelFactoryLambda(this , owner , 0)
    viewModel = PrefsStore(viewModelClass , storeProducer , factoryProducer , extrasProducer)
  }
  override fun onCreateView(inflater:LayoutInflater  , container:ViewGroup?  , savedInstanceState:Bundle?):View? {
    return CursorUtil.createComposeView(this , ComposableBlock(SceneContent(this , 0) , true , 55588706))
  }
  override fun onViewCreated(view:View  , savedInstanceState:Bundle?) {
    super.onViewCreated(view , savedInstanceState)
    CursorUtil.setViewActive(this , true)
  }
  override fun onDestroyView() {
    // Cleared before super.onDestroyView, the reverse of onViewCreated, where it is set after
    // super.
    CursorUtil.setViewActive(this , false)
    super.onDestroyView()
  }
}
