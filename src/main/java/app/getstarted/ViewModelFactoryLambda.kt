/*
 * Supplies the ViewModelProvider.Factory that GetStartedFragment passes to ViewModelLazy as its
 * factory producer, so it runs when the view model is first created. Every branch of the when,
 * including else, runs the same lookup, so caseIndex never changes the result. Each call reads
 * storeOwnerLazy.value, which forces the owner lazy if nothing has read it yet. The factory comes
 * from that owner when it exposes a default factory, and from the fragment otherwise.
 */
package app.getstarted

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the store owner's own default factory when it has one, else the fragment's.
class ViewModelFactoryLambda(val fragment: Fragment , val storeOwnerLazy: Lazy<ViewModelStoreOwner> , val caseIndex:Int  ):Lambda<ViewModelProvider.Factory>(0) , Function0<ViewModelProvider.Factory>{
  /**
   * Takes no arguments, matching the arity of 0 given to Lambda. It returns a factory on every
   * path and caches nothing between calls.
   */
  override fun invoke(): ViewModelProvider.Factory {
    // Branches are chosen only by the caseIndex fixed at construction. GetStartedFragment builds
    // this class with 0.
    when(caseIndex){
      0 ->  {
        // The as? cast yields null for an owner that does not implement
        // HasDefaultViewModelProviderFactory, rather than throwing.
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Example: an owner that implements only ViewModelStoreOwner fails the cast, so
        // factoryProducer is null and the fragment's own factory is returned.
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          // Reading a Fragment's defaultViewModelProviderFactory while it is not attached throws
          // IllegalStateException, so this fallback needs an attached fragment.
          fragment.defaultViewModelProviderFactory
        }
      }
      // Indices 1 through 28 each repeat the index 0 lookup. Editing one branch changes the result
      // only for instances built with that index.
      1 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // The owner Lazy caches its value. The owner producer therefore runs once per Lazy,
      // whichever branch first reads it, except under the unsynchronized mode GetStartedFragment
      // uses if threads race.
      2 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      3 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      4 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // The result is not stored, so each call repeats the cast and property read. If the owner
      // later exposes a different factory, the next call returns that one.
      5 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      6 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      7 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      8 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      9 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // The interface declares defaultViewModelProviderFactory as non-null. A null factoryProducer
      // here therefore means only that the cast failed.
      10 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      11 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      12 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      13 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      14 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // Example: when the owner is the fragment itself, the cast succeeds. This branch then
      // returns the fragment's own default factory, the same object the fallback would read.
      15 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      16 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      17 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      18 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      19 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // Either source gives a factory that ViewModelLazy uses only when the store holds no
      // OnboardingViewModel yet. A later call for the same store reuses the stored instance
      // instead.
      20 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      21 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      22 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      23 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      24 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // The fallback always uses the fragment passed at construction, never the owner. So a
      // non-fragment owner without a default factory still gets a factory from the fragment.
      25 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      26 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      27 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      // This is the last explicit index. Because every branch returns through the same lookup,
      // their order in the when has no effect.
      28 ->  {
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
      else ->  {
        // Any caseIndex outside 0 to 28, including a negative one, lands here. It gets the same
        // owner-first, fragment-second result, so no value of caseIndex makes invoke fail on its
        // own.
        val factoryProducer = (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (factoryProducer != null) {
          factoryProducer
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
    }
  }
}
