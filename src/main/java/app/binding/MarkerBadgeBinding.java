/*
 * Inflates the marker badge layout and checks that its logo and count views exist before wrapping
 * them. A caller therefore gets either a complete binding or an exception naming the absent view.
 * The private constructor keeps inflate as the sole way in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * The binding of layout marker_badge, the badge marker that MarkerBuilder draws into bitmaps: its
 * card (root and container are the same layout), the logo and the count.
 */
public final class MarkerBadgeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView tvCount;

    private MarkerBadgeBinding(ConstraintLayout root, ImageView imageView, TextView tvCount) {
        this.root = root;
        this.container = root;
        this.imageView = imageView;
        this.tvCount = tvCount;
    }

    public static MarkerBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.marker_badge, parent, attachToParent);
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
        TextView tvCount = ViewBindings.findChildViewById(view, R.id.tv_count);
        // When both views are absent, only image_view is reported. With the image present and
        // tv_count absent, the message is the prefix followed by the resource name of tv_count.
        if (imageView == null || tvCount == null) {
            int id = imageView == null ? R.id.image_view : R.id.tv_count;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new MarkerBadgeBinding((ConstraintLayout) view, imageView, tvCount);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
