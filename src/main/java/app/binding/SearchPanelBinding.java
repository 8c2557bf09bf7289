package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.steps.app.steps.v3.ui.views.LinearProgressView;

/**
 * View binding for a panel layout that includes an input field,
 * an animation, a progress indicator, a list and a text view.
 */
public final class SearchPanelBinding implements ViewBinding {

    /**
     * Root container of the panel.
     */
    public final ConstraintLayout root;

    /**
     * Text input field.
     */
    public final EditText inputView;

    /**
     * The input field, under the name the search screens read.
     */
    public final EditText etSearch;

    /**
     * Lottie animation view.
     */
    public final LottieAnimationView animationView;

    /**
     * Linear progress view.
     */
    public final LinearProgressView progressView;

    /**
     * Text view for messages.
     */
    public final TextView labelView;

    /**
     * RecyclerView used to display results.
     */
    public final RecyclerView listView;

    /**
     * Constructs a new SearchPanelBinding instance.
     *
     * @param root          root layout of the panel
     * @param inputView     input field
     * @param animationView Lottie animation view
     * @param progressView  loading indicator view
     * @param listView      results recycler view
     * @param labelView     text view for messages or labels
     */
    public SearchPanelBinding(
            ConstraintLayout root,
            EditText inputView,
            LottieAnimationView animationView,
            LinearProgressView progressView,
            RecyclerView listView,
            TextView labelView
    ) {
        this.root = root;
        this.inputView = inputView;
        this.etSearch = inputView;
        this.animationView = animationView;
        this.progressView = progressView;
        this.listView = listView;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the binding from a layout resource and optional parent.
     *
     * @param layoutInflater inflater used to inflate views
     * @param parent         optional parent ViewGroup
     * @return A new instance of SearchPanelBinding
     */
    public static SearchPanelBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent) {

        // attachToRoot is false, so the new view is not added to parent; parent, which may be
        // null, only supplies layout parameters.
        final View rootView = layoutInflater.inflate(
                2131558520,
                parent,
                false
        );

        // The cast comes before any id check, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child exists.
        final ConstraintLayout root = (ConstraintLayout) rootView;

        // Ids are checked one by one in this order; the first missing one throws and the rest are
        // not looked up.
        final EditText inputView = (EditText) ViewBindings.findChildViewById(rootView, 2131362143);
        if (inputView == null) {
            throw missingId(rootView, 2131362143);
        }

        final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362431);
        if (animationView == null) {
            throw missingId(rootView, 2131362431);
        }

        final LinearProgressView progressView = (LinearProgressView) ViewBindings.findChildViewById(rootView, 2131362459);
        if (progressView == null) {
            throw missingId(rootView, 2131362459);
        }

        final RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362668);
        if (listView == null) {
            throw missingId(rootView, 2131362668);
        }

        final TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, 2131362848);
        if (labelView == null) {
            throw missingId(rootView, 2131362848);
        }

        // The constructor takes listView before labelView, unlike the field order; the differing
        // parameter types keep a swap of these two from compiling.
        return new SearchPanelBinding(
                root,
                inputView,
                animationView,
                progressView,
                listView,
                labelView
        );
    }

    /** The three-argument form the search screens call; the view is never attached to parent. */
    public static SearchPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent);
    }

    /**
     * Builds the exception instead of throwing it, so each check can read "throw missingId(...)".
     * getResourceName puts the id's resource name in the message.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
