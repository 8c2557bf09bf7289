/*
 * Binds a layout whose ConstraintLayout root doubles as its container, holding a title text and an
 * image. inflate builds a variant-3 binding through the four-argument constructor, passing the
 * root as both root and container. The five-argument constructor lets callers choose the variant,
 * which getRoot() does not use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerItemBinding implements ViewBinding
{
    public final int variant;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView title;
    public final ConstraintLayout root;

    public ContainerItemBinding(final ConstraintLayout root, final ConstraintLayout container, final ImageView image, final TextView title, final int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    public ContainerItemBinding(final ImageView image, final TextView title, final ConstraintLayout root, final ConstraintLayout container) {
        // Fixes the variant at 3. The parameter order differs from the other constructor: image
        // comes first and root third.
        this.variant = 3;
        this.root = root;
        this.title = title;
        this.container = container;
        this.image = image;
    }

    public static ContainerItemBinding inflate(final LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes have nothing to resolve
        // against and the returned view is unattached.
        final View inflate = inflater.inflate(2131558747, null, false);
        // id starts at the title's ID and switches to the image's ID only after the title is found
        // and the image is not. The exception therefore names whichever view was missing first.
        int id = 2131361878;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131361878);
        if (textView != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362289);
            if (imageView != null) {
                return new ContainerItemBinding(imageView, textView, constraintLayout, constraintLayout);
            }
            id = 2131362289;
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
