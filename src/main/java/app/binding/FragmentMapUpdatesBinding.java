/*
 * Inflates the map updates layout and exposes its root LinearLayout, back arrow, shimmer and list
 * as fields. inflate builds the tree, attaches it to the parent when asked, then finds each child
 * by id. The constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The map updates screen: a back arrow, the loading shimmer and the list of updates.
 */
public final class FragmentMapUpdatesBinding implements ViewBinding
{
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShimmerFrameLayout sfmUpdatesList;
    public final RecyclerView rvUpdatesList;

    public FragmentMapUpdatesBinding(final LinearLayout rootView, final ImageView ivBack, final ShimmerFrameLayout sfmUpdatesList, final RecyclerView rvUpdatesList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.sfmUpdatesList = sfmUpdatesList;
        this.rvUpdatesList = rvUpdatesList;
    }

    public static FragmentMapUpdatesBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach is false here so the call returns the new layout, which is cast to LinearLayout
        // below. When attachToParent is true, a non-null parent is then needed for addView.
        final View root = inflater.inflate(app.R.layout.fragment_map_updates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMapUpdatesBinding((LinearLayout) root, root.findViewById(app.R.id.ivBack), root.findViewById(app.R.id.sfmUpdatesList), root.findViewById(app.R.id.rvUpdatesList));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
