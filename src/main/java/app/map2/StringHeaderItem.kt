/*
 * Wraps a fragment, a lazily computed owner and an integer selector as a zero-argument function (a
 * Kotlin Lambda of arity 0 that also implements Function0) whose invoke yields a ViewModel
 * provider factory. Each call to invoke reads ownerLazy.value, so the first call forces the lazy's
 * initializer and later calls reuse its result. The factory comes from that owner when it supplies
 * a default one and from the fragment otherwise. Nothing is stored or changed between calls.
 */
package app.map2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the default ViewModel factory: the lazily resolved owner's own factory if it has one, else the fragment's.
class StringHeaderItem(val fragment : Fragment,val ownerLazy:Lazy<Any?>,val caseIndex : Int ) : Lambda<Any>(0), Function0 <Any>
{

  /**
   * Returns Any to match the Function0<Any> signature, so callers must cast the result to a
   * factory type. The result is never null because the fallback,
   * fragment.defaultViewModelProviderFactory, is a non-null property.
   */
  override fun invoke(): Any {
    // Every branch for caseIndex 0 through 27 holds the same expression as the fallback after the
    // when, so caseIndex does not change the result. For example, caseIndex 5 and caseIndex 99
    // both reach the same owner-then-fragment lookup.
    when(caseIndex){
      // The cast to ViewModelStoreOwner? lets a null owner through: let then receives null, the
      // safe cast yields null and the elvis picks the fragment's factory. A non-null owner that is
      // not a ViewModelStoreOwner makes this cast throw ClassCastException before any fallback is
      // tried.
      0 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
      // An owner that is a ViewModelStoreOwner but not a HasDefaultViewModelProviderFactory also
      // falls back to the fragment's factory, because the safe cast as? returns null instead of
      // throwing.
      1 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      2 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      3 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      4 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      5 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      6 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      7 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      8 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      9 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      10 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      11 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      12 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      // Reading ownerLazy.value here, as in every branch, may run the lazy's initializer on the
      // first call. Any exception from that initializer propagates out of invoke unchanged.
      13 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      14 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      15 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      16 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      17 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      18 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      19 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      20 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      21 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      22 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      23 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      24 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      25 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      26 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
      // This is the last explicit case; negative values and values above 27 match no branch and
      // leave the when without returning.
      27 -> return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory)
    }
    // Reached for any caseIndex outside 0..27, and it yields the same factory the branches do, so
    // adding or removing cases changes which line runs but not the returned object.
    return ( (ownerLazy.value as ViewModelStoreOwner? ).let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
}
}
