package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

public final class MixedItemBinding implements ViewBinding
{
    public final int variant;
    public final View root;
    public final View startView;
    public final View endView;

    /**
     * The variant is stored but never changes getRoot(), which always returns root.
     */
    public MixedItemBinding(final View root, final View startView, final View endView, final int variant) {
        this.variant = variant;
        this.root = root;
        this.startView = startView;
        this.endView = endView;
    }

    // Same fields as above, with the last two views passed in reverse order.
    public MixedItemBinding(final View root, final View endView, final View startView, final int variant, final boolean swapped) {
        this.variant = variant;
        this.root = root;
        this.endView = endView;
        this.startView = startView;
    }

    /** A place photo tile (PlaceAttachmentAdapter), variant 2: the photo, with its loading indicator as endView. */
    public static MixedItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.place_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MixedItemBinding(root, root.findViewById(R.id.ivAttachment), root.findViewById(R.id.attachmentProgress), 2);
    }

    /** The photo of a place photo tile (startView). */
    public ImageView getIvAttachment() {
        return (ImageView) startView;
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
