/*
 * Wraps a Bundle as a search UI state. Equality, hash code and text all come from the bundle
 * field, so equality depends on how Bundle compares.
 */
package app.search

import android.os.Bundle

class ReturnResultState(val bundle: Bundle): SearchUiBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnResultState) return false

        if (bundle != other.bundle) return false

        return true
    }

    override fun hashCode(): Int {
        return bundle.hashCode()
    }

    override fun toString(): String {
        return "ReturnResult(bundle=$bundle)"
    }

}
