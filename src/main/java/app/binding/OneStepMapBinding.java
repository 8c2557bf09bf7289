/*
 * Inflates the one-step map layout and wraps it in an outer binding plus three nested ones for its
 * overlay layouts. inflate finds the map, back button, step view and pin card directly under the
 * root. It then looks up each overlay's root and searches only inside it for that overlay's own
 * views. The nested classes just hold a root and its children and return that root, so a screen
 * can show, hide or animate an overlay as a whole or reach into it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mapbox.maps.MapView;
import com.steps.app.steps.R;
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView;

import androidx.viewbinding.ViewBinding;

/**
 * The one-step map screen (OneStepMapFragment): the map, its back button and pin card, and the
 * progress, shimmer-card and loading overlays, each with its own views.
 */
public final class OneStepMapBinding implements ViewBinding {
    /**
     * clMain is the inflated root itself, not a child found by id.
     */
    public final ConstraintLayout clMain;
    public final MapView mvOneStep;
    public final ImageView ivBack;
    public final View spStep;
    public final PinCardView pinCardView;
    public final ShimmerCard shimmerCard;
    public final Loading loading;
    public final Progress layoutProgress;

    public OneStepMapBinding(ConstraintLayout clMain, MapView mvOneStep, ImageView ivBack, View spStep, PinCardView pinCardView,
            ShimmerCard shimmerCard, Loading loading, Progress layoutProgress) {
        this.clMain = clMain;
        this.mvOneStep = mvOneStep;
        this.ivBack = ivBack;
        this.spStep = spStep;
        this.pinCardView = pinCardView;
        this.shimmerCard = shimmerCard;
        this.loading = loading;
        this.layoutProgress = layoutProgress;
    }

    public static OneStepMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_one_step_map, parent, attachToParent);
        // Each overlay root is found first and kept in a local, so the child lookups below are
        // scoped to that subtree. For example, the shimmer in loading and the shimmerLayout in
        // shimmerCard are each searched for only within their own overlay.
        View shimmerCard = root.findViewById(R.id.shimmerCard);
        View loading = root.findViewById(R.id.loading);
        View progress = root.findViewById(R.id.layoutProgress);
        // Argument order matters here. The constructor takes the root, then the four direct views,
        // then the shimmer card, loading and progress bindings, in the same order as the fields.
        return new OneStepMapBinding((ConstraintLayout) root, root.findViewById(R.id.mvOneStep), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.spStep), root.findViewById(R.id.pinCardView),
                new ShimmerCard(shimmerCard, shimmerCard.findViewById(R.id.shimmerLayout)),
                new Loading(loading, loading.findViewById(R.id.shimmer)),
                new Progress(progress, progress.findViewById(R.id.textProgress), progress.findViewById(R.id.progressLoading)));
    }

    @Override
    public View getRoot() {
        return clMain;
    }

    /** The card-shaped shimmer shown while the step loads. */
    public static final class ShimmerCard implements ViewBinding {
        public final View rootView;
        public final ShimmerFrameLayout shimmerLayout;

        /**
         * The nested constructors are public, so a caller may also build an overlay binding from
         * views it found itself.
         */
        public ShimmerCard(View rootView, ShimmerFrameLayout shimmerLayout) {
            this.rootView = rootView;
            this.shimmerLayout = shimmerLayout;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /** The full-screen loading shimmer. */
    public static final class Loading implements ViewBinding {
        public final View rootView;
        public final ShimmerFrameLayout shimmer;

        public Loading(View rootView, ShimmerFrameLayout shimmer) {
            this.rootView = rootView;
            this.shimmer = shimmer;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /** The progress overlay: its spinner and label. */
    public static final class Progress implements ViewBinding {
        public final View rootView;
        public final TextView textProgress;
        public final ContentLoadingProgressBar progressLoading;

        public Progress(View rootView, TextView textProgress, ContentLoadingProgressBar progressLoading) {
            this.rootView = rootView;
            this.textProgress = textProgress;
            this.progressLoading = progressLoading;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
