package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list and its shimmer under a ConstraintLayout root. The constructor stores each view as
 * given, and getRoot() returns the root.
 */
public final class ShimmerListBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmer;

    public ShimmerListBinding(final ConstraintLayout rootView, final RecyclerView list, final ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.list = list;
        this.shimmer = shimmer;
    }

    /** The recommenders sheet's layout (UsersRecommendedDialog). */
    public static ShimmerListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(app.R.layout.dialog_users_recommended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShimmerListBinding((ConstraintLayout) root, root.findViewById(app.R.id.list), root.findViewById(app.R.id.shimmer));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
