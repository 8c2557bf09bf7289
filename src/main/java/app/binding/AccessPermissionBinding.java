/*
 * Holds the access-permission balloon's views after its layout is inflated once, so callers reach
 * them through fields instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

/**
 * The access-permission balloon (AccessPermissionDialogNew): its title, message, allow button and
 * "maybe later" link.
 */
public final class AccessPermissionBinding implements ViewBinding
{
    public final CardView root;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvMaybeLater;
    public final MaterialButton btnAllow;

    public AccessPermissionBinding(final CardView root, final TextView tvTitle, final TextView tvMessage, final TextView tvMaybeLater, final MaterialButton btnAllow) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvMaybeLater = tvMaybeLater;
        this.btnAllow = btnAllow;
    }

    public static AccessPermissionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent's type, while the code below decides whether to add the view.
        final View root = inflater.inflate(R.layout.dialog_access_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a CardView or the cast throws. findViewById returns null for an id the
        // layout lacks, so a field can be null.
        return new AccessPermissionBinding((CardView) root, root.findViewById(R.id.tvAccessTitle), root.findViewById(R.id.tvAccessMessage),
                root.findViewById(R.id.tvMaybeLater), root.findViewById(R.id.btnAccessAllow));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
