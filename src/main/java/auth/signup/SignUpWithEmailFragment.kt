package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.balloon.DependencyInitializer
import app.getstarted.FragmentHostProvider
import app.getstarted.SceneContent
import app.getstarted.ViewModelFactoryLambda
import app.sheet2.ScreenName
import app.util5.ProviderLambda
import util.CursorUtil

@ScreenName(name = "SignUpWithEmailFragment")
public class SignUpWithEmailFragment : InjectableFragmentG() {
    /**
     * Store, factory and extras all read the same owner lazy, so the owner is resolved once and
     * shared by all three.
     */
    private val viewModelDelegate: ViewModelLazy<LoginViewModel2> =
        run {
            val ownerProducer = FragmentHostProvider(this, 15)
            // The view model store owner is resolved lazily, on first access.
            val owner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ownerProducer, 17))
            ViewModelLazy(
                LoginViewModel2::class,
                ViewModelAccessor(owner, 0) as () -> ViewModelStore,
                ViewModelFactoryLambda(this, owner, 15),
                ViewModelAccessor(owner, 1) as () -> CreationExtras,
            )
        }
    /**
     * Uses the default synchronized lazy, so the initializer runs at most once.
     */
    public val deferredDependency: Lazy<*> = lazy(DependencyInitializer(11))

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        CursorUtil.createComposeView(
            this,
            composableLambdaInstance(42505293, true, SceneContent(this, 11)),
        )
}
