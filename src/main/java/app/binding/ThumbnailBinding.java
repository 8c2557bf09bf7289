package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one image under a ConstraintLayout root. The variant is kept, but getRoot() returns root for any
 * value.
 */
public final class ThumbnailBinding implements ViewBinding
{
    public final int variant;
    public final ImageView thumbnail;
    public final ConstraintLayout root;

    public ThumbnailBinding(final ConstraintLayout root, final ImageView thumbnail, final int variant) {
        this.variant = variant;
        this.root = root;
        this.thumbnail = thumbnail;
    }

    /** A post attachment's thumbnail (AttachmentAdapter), variant 1. */
    public static ThumbnailBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.post_attachment_item, parent, attachToParent);
        return new ThumbnailBinding((ConstraintLayout) root, root.findViewById(R.id.ivPostGalleryImage), 1);
    }

    /** The tag editor's tip row (variant 0): its close icon. */
    public ImageView getIvClose() {
        return this.thumbnail;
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
