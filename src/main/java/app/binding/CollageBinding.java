/*
 * View binding for the place profile screen. Unlike the other bindings, its constructor takes only
 * the root and looks up every child itself, so inflate just loads the layout and wraps it. The
 * progress text is kept as its own nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView;
import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView;

import androidx.viewbinding.ViewBinding;

/**
 * The place profile screen (PlaceProfileFragment): the list of the place's header and reviews, the
 * back and menu buttons, the share/go/save buttons, the progress views and the place info slider.
 */
public final class CollageBinding implements ViewBinding
{
    public final CoordinatorLayout rootView;
    public final ConstraintLayout clMainContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout flBack;
    public final FrameLayout flMenu;
    public final TextView tvTempClosed;
    public final MaterialButton mbShare;
    public final MaterialButton mbGo;
    public final MaterialButton mbSave;
    public final CircularGradientProgressView progressView;
    public final ProgressTextBinding progressText;
    public final PlaceInfoSliderView placeInfoSlider;

    /**
     * Every lookup uses app.R ids. findViewById gives null for an id the layout lacks, which
     * leaves that field null.
     */
    public CollageBinding(final CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.clMainContainer = rootView.findViewById(app.R.id.clMainContainer);
        this.recyclerView = rootView.findViewById(app.R.id.recyclerView);
        this.flBack = rootView.findViewById(app.R.id.flBack);
        this.flMenu = rootView.findViewById(app.R.id.flMenu);
        this.tvTempClosed = rootView.findViewById(app.R.id.tvTempClosed);
        this.mbShare = rootView.findViewById(app.R.id.mbShare);
        this.mbGo = rootView.findViewById(app.R.id.mbGo);
        this.mbSave = rootView.findViewById(app.R.id.mbSave);
        this.progressView = rootView.findViewById(app.R.id.progressView);
        // The progressText view is passed to ProgressTextBinding.bind, so this field holds a
        // binding rather than a view.
        this.progressText = ProgressTextBinding.bind(rootView.findViewById(app.R.id.progressText));
        this.placeInfoSlider = rootView.findViewById(app.R.id.placeInfoSlider);
    }

    /** The place info slider under the name the collage's scroll listener reads. */
    public PlaceInfoSliderView getBottomSheet() {
        return placeInfoSlider;
    }

    public static CollageBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The view is inflated against parent without attaching, so its layout params fit that
        // parent. When attachToParent is true, the view is then added here.
        final View root = inflater.inflate(app.R.layout.fragment_place_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws if the layout root is not a CoordinatorLayout. The constructor then
        // finds all the children.
        return new CollageBinding((CoordinatorLayout) root);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
