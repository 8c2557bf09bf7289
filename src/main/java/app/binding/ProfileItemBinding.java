/*
 * Inflates a row with a shaped avatar and a title under a ConstraintLayout root. inflate checks
 * both children in order and throws a NullPointerException naming the first missing one; otherwise
 * it builds variant 0. getRoot() returns root for any variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileItemBinding implements ViewBinding
{
    public final int variant;
    public final ShapeableImageView avatar;
    public final TextView title;
    public final ConstraintLayout root;

    public ProfileItemBinding(final ConstraintLayout root, final ShapeableImageView avatar, final TextView title, final int variant) {
        this.variant = variant;
        this.root = root;
        this.avatar = avatar;
        this.title = title;
    }

    public static ProfileItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated unattached, so parent only supplies layout parameters.
        final View inflate = inflater.inflate(2131558563, parent, false);
        // id tracks the lookup in progress. If the avatar is missing, the message names
        // 2131361890; if only the title is missing, it names 2131362969.
        int id = 2131361890;
        final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(inflate, 2131361890);
        if (shapeableImageView != null) {
            id = 2131362969;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362969);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong
                // root type surfaces here as ClassCastException.
                return new ProfileItemBinding((ConstraintLayout)inflate, shapeableImageView, textView, 0);
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }
}
