package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout that contains a FrameLayout and a RecyclerView.
 */
public final class FrameRecyclerBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    public final FrameLayout root;

    /**
     * RecyclerView for displaying a list of items.
     */
    public final RecyclerView listView;

    /**
     * Constructs a new FrameRecyclerBinding instance.
     */
    public FrameRecyclerBinding(
            FrameLayout root,
            RecyclerView listView
    ) {
        // Kept exactly as passed; there is no inflate here, so callers supply both views.
        this.root = root;
        this.listView = listView;
    }

    /**
     * Returns the FrameLayout root.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /** The post menu's list (PostMenuDialogFragment), under the name its callers read. */
    public RecyclerView getMenuList() {
        return listView;
    }
}
