/*
 * Holds an image and two text views under a ConstraintLayout root, with a caller-chosen variant.
 * It has no inflate method, so callers pass views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class HeaderItemBinding implements ViewBinding
{
    /**
     * Stored as given, with no range check.
     */
    public final int variant;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout root;

    public HeaderItemBinding(final ConstraintLayout root, final ImageView image, final TextView title, final TextView subtitle, final int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        // Every variant falls through to default, so getRoot() always returns root.
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }
}
