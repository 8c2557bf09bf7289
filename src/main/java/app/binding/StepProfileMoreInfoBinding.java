/*
 * Inflates fragment_step_profile_more_info and holds its action icon and its list. The constructor
 * finds both children under whatever LinearLayout it is given, so it also serves a root that was
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** The step's more info (StepProfileMoreInfoFragment): its back icon and its rows. */
public final class StepProfileMoreInfoBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView actionIcon;
    public final RecyclerView recyclerView;

    /**
     * findViewById returns null for a missing id, so actionIcon or recyclerView can be null.
     */
    public StepProfileMoreInfoBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.actionIcon = rootView.findViewById(app.R.id.actionIcon);
        this.recyclerView = rootView.findViewById(app.R.id.recyclerView);
    }

    public static StepProfileMoreInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached, so parent only lends layout params, and the root must be a
        // LinearLayout for the cast.
        final View root = inflater.inflate(app.R.layout.fragment_step_profile_more_info, parent, false);
        // The view is added by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new StepProfileMoreInfoBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
