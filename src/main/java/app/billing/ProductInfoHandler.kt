/*
 * Callable that, depending on kind, either type-checks a customer-info result or compares two
 * strings; an argument of the wrong type throws ClassCastException.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo

class ProductInfoHandler(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            p1 as CustomerInfo
            p2 as Boolean
            Unit
        }
        else -> {
            // Orders strings by descending length
            val first = p1 as String
            (p2 as String).length.compareTo(first.length)
        }
    }
}
