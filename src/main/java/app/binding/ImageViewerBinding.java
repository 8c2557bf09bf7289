package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the image viewer, built by ImageViewerFragment from its layout: the close
 * button, the page counter, the place name, the date and author of the photo, and the pager.
 */
public final class ImageViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView counter;
    public final TextView tvGoogleName;
    public final TextView date;
    public final TextView username;
    public final ViewPager2 pager;

    public ImageViewerBinding(
            ConstraintLayout root,
            ImageView ivClose,
            TextView counter,
            TextView tvGoogleName,
            TextView date,
            TextView username,
            ViewPager2 pager
    ) {
        this.root = root;
        this.ivClose = ivClose;
        this.counter = counter;
        this.tvGoogleName = tvGoogleName;
        this.date = date;
        this.username = username;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
