package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CaptionedImageBinding implements ViewBinding
{
    public final View rootView;
    public final ImageView image;
    public final TextView titleView;

    /**
     * The constructor takes the title before the image. getRoot() returns the plain root View.
     */
    public CaptionedImageBinding(final View rootView, final TextView titleView, final ImageView image) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
