package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Layout binding for a constraint layout containing an image and a RecyclerView.
 */
public final class ImageRecyclerBinding implements ViewBinding {

    /**
     * Root container of the layout.
     */
    public final ConstraintLayout root;

    /**
     * Image view.
     */
    public final ImageView imageView;

    /**
     * RecyclerView used for the list.
     */
    public final RecyclerView listView;

    /**
     * Constructs a new ImageRecyclerBinding instance.
     */
    public ImageRecyclerBinding(
            ConstraintLayout root,
            ImageView imageView,
            RecyclerView listView
    ) {
        // Stored exactly as passed; nothing checks that the image and list belong to root.
        this.root = root;
        this.imageView = imageView;
        this.listView = listView;
    }

    /**
     * Always the ConstraintLayout root, whatever the image or list hold.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
