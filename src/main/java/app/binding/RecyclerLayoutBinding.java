package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.steps.app.steps.R;

/**
 * Layout binding for a constraint layout containing a RecyclerView list.
 */
public final class RecyclerLayoutBinding implements ViewBinding {

    /**
     * Root view of the layout.
     */
    public final ConstraintLayout root;

    /**
     * RecyclerView used to display listed items.
     */
    public final RecyclerView listView;

    /**
     * Constructs a new RecyclerLayoutBinding instance.
     */
    public RecyclerLayoutBinding(
            ConstraintLayout root,
            RecyclerView listView
    ) {
        // Both views are kept as passed.
        this.root = root;
        this.listView = listView;
    }

    /** The choose-phone-number sheet: its list of numbers. */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_layout, parent, attachToParent);
        return new RecyclerLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.listView));
    }

    /**
     * Returns the ConstraintLayout root, not the list.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
