/*
 * Inflates the item_user_row layout and keeps its avatar, name, status text and more-options icon.
 * Only the static inflate can build an instance, because the constructor is private, so every
 * instance is backed by views found in that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A user row of the user list (UserListAdapter): avatar, name, role and the more-options icon.
 */
public final class PinCardObserveContinuation implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView icon;
    public final TextView tvUserName;
    public final TextView tvStatus;
    public final ImageView ivMoreOptions;

    /**
     * Private, so that the fields always come from inflate's own lookups.
     */
    private PinCardObserveContinuation(final ConstraintLayout root, final ShapeableImageView icon, final TextView tvUserName,
                                       final TextView tvStatus, final ImageView ivMoreOptions) {
        this.root = root;
        this.icon = icon;
        this.tvUserName = tvUserName;
        this.tvStatus = tvStatus;
        this.ivMoreOptions = ivMoreOptions;
    }

    public static PinCardObserveContinuation inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent false, LayoutInflater returns the inflated row itself, and parent,
        // if given, only supplies its layout params.
        final ConstraintLayout root = (ConstraintLayout) inflater.inflate(app.R.layout.item_user_row, parent, attachToParent);
        // findViewById gives null for an id the layout lacks, and no field is checked here.
        return new PinCardObserveContinuation(root, root.findViewById(app.R.id.icon), root.findViewById(app.R.id.tvUserName),
                root.findViewById(app.R.id.tvStatus), root.findViewById(app.R.id.ivMoreOptions));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
