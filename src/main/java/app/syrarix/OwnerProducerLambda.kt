package app.syrarix

import androidx.lifecycle.ViewModelStoreOwner

/** The store owner a screen's view model lives in: what [producer] hands out (the screen itself). [kind] only tags the instance. */
class OwnerProducerLambda(private val producer: () -> Any?, val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
