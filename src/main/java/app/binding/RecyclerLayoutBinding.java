package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout binding for a constraint layout containing a RecyclerView list.
 */
public final class RecyclerLayoutBinding implements m4.a_2 {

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
        // Both views are kept as passed; this class has no inflate or bind, so callers supply a
        // matching pair.
        this.root = root;
        this.listView = listView;
    }

    /**
     * Returns the ConstraintLayout root, not the list.
     */
    @Override
    public final View b() {
        return root;
    }
}
