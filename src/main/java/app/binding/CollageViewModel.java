/*
 * Wraps the remove confirmation dialog's views once they are built. It has no inflate, so the
 * caller finds the root and its children and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The remove confirmation dialog's views: the cancel (layout) and confirm (layout1) buttons, the
 * description and the title.
 */
public final class CollageViewModel implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout layout;
    public final LinearLayout layout1;
    public final TextView tvDescriptionRemoveDialog;
    public final TextView tvRemoveTitle;

    public CollageViewModel(final ConstraintLayout root, final LinearLayout layout, final LinearLayout layout1,
                            final TextView tvDescriptionRemoveDialog, final TextView tvRemoveTitle) {
        this.root = root;
        this.layout = layout;
        this.layout1 = layout1;
        this.tvDescriptionRemoveDialog = tvDescriptionRemoveDialog;
        this.tvRemoveTitle = tvRemoveTitle;
    }

    @Override
    public View getRoot() {
        // This returns the root given to the constructor. The binding neither checks nor looks up
        // any of its views.
        return this.root;
    }
}
