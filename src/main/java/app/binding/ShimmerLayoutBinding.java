/*
 * Inflates a layout whose root is a ShimmerFrameLayout and wraps only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerLayoutBinding implements ViewBinding
{
    public final int variant;
    /**
     * The only view held; the binding has no child fields.
     */
    public final ShimmerFrameLayout rootView;

    public ShimmerLayoutBinding(final ShimmerFrameLayout rootView, final int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    public static ShimmerLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated unattached, so the caller must add the root to a hierarchy. The root itself is
        // cast below, and a root of another type throws ClassCastException.
        final View inflate = inflater.inflate(2131558560, parent, false);
        if (inflate != null) {
            // Always builds variant 1, and getRoot() ignores it.
            return new ShimmerLayoutBinding((ShimmerFrameLayout)inflate, 1);
        }
        throw new NullPointerException("rootView");
    }

    /** Typed root, so that callers can start and stop the shimmer through binding.root. */
    @Override
    public ShimmerFrameLayout getRoot() {
        switch (this.variant) {
            default: {
                return this.rootView;
            }
        }
    }
}
