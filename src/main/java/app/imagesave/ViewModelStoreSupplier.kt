package app.imagesave

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner producer of a fragment's view model: hands on what [ownerProducer] gives (the fragment
 * itself or its activity, by the producer's kind) as the ViewModelStoreOwner, for a lazy owner.
 */
class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any,
    val kind: Int
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
