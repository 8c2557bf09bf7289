/*
 * Binds two different item layouts to one set of fields, chosen by constructor. The constructor
 * taking a TextView pager fixes variant 1, and the one taking a ViewPager2 and MaterialButtons
 * fixes variant 0. Fields shared between the layouts are typed View so both fit, and the same
 * field means different things in each variant. The getters give variant-specific names to these
 * fields, and getRoot() returns root either way.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView;

import androidx.viewbinding.ViewBinding;

public final class StepsBinding implements ViewBinding
{
    public final int variant;
    /**
     * Holds a ConstraintLayout in variant 1 and a MaterialButton in variant 0.
     */
    public final View actionBar;
    /**
     * Holds a LinearLayout in variant 1 and a MaterialButton in variant 0.
     */
    public final View bottomBar;
    public final ImageView avatar;
    public final TextView dateText;
    /**
     * Holds a ConstraintLayout in variant 1 and a MaterialButton in variant 0.
     */
    public final View headerLayout;
    public final ImageView icon;
    /**
     * A plain TextView in variant 1; only in variant 0 is it a ViewPager2.
     */
    public final View pager;
    public final TextView seeMoreText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout root;

    public StepsBinding(final ConstraintLayout root, final ConstraintLayout headerLayout, final ImageView avatar, final ImageView icon, final ConstraintLayout actionBar, final LinearLayout bottomBar, final TextView subtitleText, final TextView dateText, final TextView titleText, final TextView pager, final TextView seeMoreText) {
        this.variant = 1;
        this.root = root;
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.icon = icon;
        this.actionBar = actionBar;
        this.bottomBar = bottomBar;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.pager = pager;
        this.seeMoreText = seeMoreText;
    }

    /**
     * The parameter order differs from the other constructor: actionBar comes before avatar, and
     * bottomBar is last.
     */
    public StepsBinding(final ConstraintLayout root, final MaterialButton headerLayout, final MaterialButton actionBar, final ImageView avatar, final ImageView icon, final ViewPager2 pager, final StepsSeeMoreTextView seeMoreText, final TextView subtitleText, final TextView dateText, final TextView titleText, final MaterialButton bottomBar) {
        this.variant = 0;
        this.root = root;
        this.headerLayout = headerLayout;
        this.actionBar = actionBar;
        this.avatar = avatar;
        this.icon = icon;
        this.pager = pager;
        this.seeMoreText = seeMoreText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
    }

    /** Variant 0, the map update item: its close icon. */
    public final ImageView getContainer() {
        // Reads the same avatar field as getIvCaretDown; which name fits depends on the variant.
        return this.avatar;
    }

    /** Variant 1, the place header's gluten-free block: its elements, its caret, its feedback link. */
    public final View getContentContainer() {
        return this.actionBar;
    }

    public final ImageView getIvCaretDown() {
        return this.avatar;
    }

    /**
     * Returns titleText, which in variant 1 is the ninth constructor argument.
     */
    public final TextView getTvFeedback() {
        return this.titleText;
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
