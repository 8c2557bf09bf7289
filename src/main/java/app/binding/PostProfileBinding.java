package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.steps.app.steps.v3.ui.views.ReviewView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the post thread screen (PostProfileFragment), looked up by the fragment after it
 * inflates its layout: back and menu buttons and the review card.
 */
public final class PostProfileBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final FrameLayout flBack;
    public final FrameLayout flMenu;
    public final ReviewView reviewView;

    public PostProfileBinding(final ConstraintLayout rootView, final FrameLayout flBack, final FrameLayout flMenu, final ReviewView reviewView) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.flMenu = flMenu;
        this.reviewView = reviewView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
