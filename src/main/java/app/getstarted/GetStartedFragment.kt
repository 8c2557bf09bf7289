/*
 * Shows a Compose screen backed by an OnboardingViewModel and passes the view model's actions to
 * ActionLambda. The view model is built lazily. Its store, extras and factory all come from an
 * owner that is looked up through FragmentHostProvider. The first read of viewModel.value, in
 * onCreateView, creates it.
 */
package app.getstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.composeView
import app.login.HiltLoginFragment
import app.sheet2.ScreenName
import kotlinx.coroutines.launch
import util.CursorUtil

@ScreenName("GetStartedFragment")
class GetStartedFragment : HiltLoginFragment() {
  /**
   * Nothing is built until value is first read. At that point, if host() is not a
   * ViewModelStoreOwner, the cast in the owner lazy throws ClassCastException.
   */
  val viewModel : ViewModelLazy<OnboardingViewModel>

  init {
    val host = FragmentHostProvider(this , 0)
    // The store owner is resolved lazily, without synchronization.
    val owner = lazy(LazyThreadSafetyMode.NONE) { host() as ViewModelStoreOwner }
    val viewModelClass = OnboardingViewModel::class
    val storeProducer = ViewModelStoreProvider(owner , 0)
    val extrasProducer = ViewModelStoreProvider(owner , 1)
    val factoryProducer = ViewModelFactoryLambda(this , owner , 0)
    viewModel = ViewModelLazy(viewModelClass , { storeProducer() as ViewModelStore } , factoryProducer , { extrasProducer() as CreationExtras })
  }
  override fun onCreateView(inflater:LayoutInflater  , container:ViewGroup?  , savedInstanceState:Bundle?):View? {
    return composeView { GetStartedScreen(viewModel.value) }
  }
  /**
   * Turns CursorUtil on for this fragment, matched by the off call in onDestroyView. It then
   * collects actions in the view lifecycle scope, so collection ends with each view, and every
   * action gets a new ActionLambda.
   */
  override fun onViewCreated(view:View  , savedInstanceState:Bundle?) {
    super.onViewCreated(view , savedInstanceState)
    CursorUtil.setActive(this , true)
    // The sign-up route that Next leads to opens the create-account screen.
    viewLifecycleOwner.lifecycleScope.launch { viewModel.value.actions.collect { ActionLambda(this@GetStartedFragment , 0).invoke(it) } }
  }
  override fun onDestroyView() {
    CursorUtil.setActive(this , false)
    super.onDestroyView()
  }
}
