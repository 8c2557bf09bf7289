package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout that contains a FrameLayout and a RecyclerView.
 */
public final class RecyclerFrameBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    public final FrameLayout root;

    /**
     * RecyclerView for displaying a list of items.
     */
    public final RecyclerView listView;

    /**
     * Constructs a new RecyclerFrameBinding instance.
     *
     * @param root root FrameLayout
     * @param listView  RecyclerView used to show a list of items
     */
    public RecyclerFrameBinding(
            FrameLayout root,
            RecyclerView listView
    ) {
        // Stored as passed, with no null check.
        this.root = root;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the binding from layout resource and optional parent.
     */
    public static RecyclerFrameBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent
    ) {
        // attachToRoot is false; the caller attaches the returned root if it should appear under
        // parent.
        View rootView = layoutInflater.inflate(
                2131558459,
                parent,
                false
        );

        // The layout must contain this view, but the binding does not keep it.
        if (ViewBindings.findChildViewById(rootView, 2131362283) == null) {
            throw missingId(rootView, 2131362283);
        }

        // Checked after the first required view, so a layout missing both reports the earlier id.
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362676);
        if (listView == null) {
            throw missingId(rootView, 2131362676);
        }

        // The root must be a FrameLayout; otherwise this cast throws ClassCastException after both
        // id checks pass.
        return new RecyclerFrameBinding(
                (FrameLayout) rootView,
                listView
        );
    }

    private static NullPointerException missingId(
            View rootView,
            int viewId
    ) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
