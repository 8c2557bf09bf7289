package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.steps.app.steps.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two text views under a ConstraintLayout root. The variant is kept, but getRoot() returns root
 * for every value.
 */
public final class TextPairBinding implements ViewBinding
{
    public final int variant;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ConstraintLayout root;

    public TextPairBinding(final ConstraintLayout root, final TextView primaryText, final TextView secondaryText, final int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** A place search result (layout place_result_item): the place's title over its description. */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.place_result_item, parent, attachToParent);
        return new TextPairBinding(root, root.requireViewById(R.id.tvPlaceTitle), root.requireViewById(R.id.tvPlaceDescription), 0);
    }

    /** The place result's names for the two texts. */
    public TextView getTvPlaceTitle() {
        return primaryText;
    }

    public TextView getTvPlaceDescription() {
        return secondaryText;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }

    /** The search list's section title: its "clear all" text and its title. */
    public TextView getTvClearAll() {
        return this.primaryText;
    }

    public TextView getTvTitle() {
        return this.secondaryText;
    }
}
