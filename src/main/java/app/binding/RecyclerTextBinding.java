package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.steps.app.steps.R;

/**
 * View binding for a layout that combines a RecyclerView and a TextView.
 */
public final class RecyclerTextBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    public final ConstraintLayout root;

    /**
     * RecyclerView used to display a list of items.
     */
    public final RecyclerView listView;

    /**
     * TextView used for the title.
     */
    public final TextView titleView;

    /** The gallery folder sheet's Cancel, its only text (the titleView). */
    public final TextView tvCancel;

    /**
     * Constructs a new RecyclerTextBinding instance.
     *
     * @param root      The root layout view.
     * @param listView  The RecyclerView for listing items.
     * @param titleView The TextView for displaying a title or label.
     */
    public RecyclerTextBinding(
            ConstraintLayout root,
            RecyclerView listView,
            TextView titleView
    ) {
        // Stores the three views as passed; nothing here sets an adapter or layout manager on the
        // list.
        this.root = root;
        this.listView = listView;
        this.titleView = titleView;
        this.tvCancel = titleView;
    }

    /** The gallery folder sheet: its folder list over a Cancel. */
    public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_gallery_folders, parent, attachToParent);
        return new RecyclerTextBinding((ConstraintLayout) root, root.findViewById(R.id.rvFolders), root.findViewById(R.id.tvCancel));
    }

    /**
     * Returns the ConstraintLayout root; the list and title are reached through their own fields.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
