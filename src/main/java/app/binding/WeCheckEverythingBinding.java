/*
 * Inflates fragment_we_check_everything and finds its close control, title and description under
 * the LinearLayout root. inflate handles inflation and optional attachment, and the constructor
 * does the lookups, so it also works on a root inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The vetting explainer (WeCheckEverythingFragment): its close button, title and text. */
public final class WeCheckEverythingBinding implements ViewBinding {

    public final LinearLayout rootView;
    /**
     * The ivClose view is held as a TextView, so the layout's view with that id must be a TextView
     * or a subclass.
     */
    public final TextView ivClose;
    public final TextView tvTitle;
    public final TextView tvDescription;

    public WeCheckEverythingBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(app.R.id.ivClose);
        this.tvTitle = rootView.findViewById(app.R.id.tvTitle);
        this.tvDescription = rootView.findViewById(app.R.id.tvDescription);
    }

    public static WeCheckEverythingBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached, so parent only lends layout params, and attachment follows by hand.
        final View root = inflater.inflate(app.R.layout.fragment_we_check_everything, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new WeCheckEverythingBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
