/*
 * Wraps a single ConstraintLayout as a ViewBinding. The constructors accept the extra views of
 * several layouts but keep only root and kind. inflate builds one from the folder-divider row, and
 * getRoot() hands back root whatever kind holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding that keeps only the root constraint layout of its layout.
 */
public final class SingleLayoutBinding implements ViewBinding {

    /**
     * Only steers the switch in getRoot(), where every case from 0 to 15 and default returns root.
     */
    public final int kind;

    /**
     * Root view of the layout.
     */
    public final ConstraintLayout root;

    /**
     * Kind is whatever the caller passes; nothing ties it to the layout that root came from.
     */
    public SingleLayoutBinding(ConstraintLayout root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    /**
     * view only lets this overload match a layout with one child; it is dropped.
     */
    public SingleLayoutBinding(ConstraintLayout root, View view, int kind) {
        this.kind = kind;
        this.root = root;
    }

    /**
     * Both text views are dropped; only root and kind are stored.
     */
    public SingleLayoutBinding(ConstraintLayout root, TextView textView, TextView textView1, int kind) {
        this.kind = kind;
        this.root = root;
    }

    /**
     * Fixes kind to 3 and discards all seven extra views, the nested layout included, so none of
     * them can be reached through this binding.
     */
    public SingleLayoutBinding(ConstraintLayout root, ConstraintLayout layout, ShapeableImageView imageView,
            ImageView imageView1, TextView textView, TextView textView1, TextView textView2, TextView textView3) {
        this.kind = 3;
        this.root = root;
    }

    /** Inflates the gallery folder list's divider row (MenuAdapter, mode 1). */
    public static SingleLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row itself rather than parent, which
        // the ConstraintLayout cast below needs; attaching is then done by hand.
        View row = inflater.inflate(com.steps.app.steps.R.layout.item_folder_divider, parent, false);
        if (attachToParent) {
            parent.addView(row);
        }
        // Kind 0 for this row. The cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new SingleLayoutBinding((ConstraintLayout) row, 0);
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 15: return root;
            case 14: return root;
            case 13: return root;
            case 12: return root;
            case 11: return root;
            case 10: return root;
            case 9: return root;
            case 8: return root;
            case 7: return root;
            case 6: return root;
            case 5: return root;
            case 4: return root;
            case 3: return root;
            case 2: return root;
            case 1: return root;
            case 0: return root;
            default: return root;
        }
    }
}
