/*
 * Four item layouts share four loosely typed view fields, with one constructor per layout: the
 * first takes the variant and the others fix 1, 2 and 3. Each constructor maps its arguments onto
 * the fields in its own order, so a field's content depends on which constructor built the
 * binding. The getters name the fields for variant 3, and getRoot() returns root for every
 * variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding
{
    public final int variant;
    public final View bottomBar;
    public final View pager;
    public final View avatar;
    public final View actionBar;
    public final View root;

    public SummaryBinding(final View root, final View bottomBar, final View pager, final View avatar, final View actionBar, final int variant) {
        this.variant = variant;
        this.root = root;
        this.bottomBar = bottomBar;
        this.pager = pager;
        this.avatar = avatar;
        this.actionBar = actionBar;
    }

    /**
     * Variant 1 maps etMessage to actionBar, list to bottomBar, btnSend to pager and ivClose to
     * avatar.
     */
    public SummaryBinding(final ConstraintLayout root, final TextView etMessage, final TextView list, final TextView btnSend, final TextView ivClose) {
        this.variant = 1;
        this.root = root;
        this.actionBar = etMessage;
        this.bottomBar = list;
        this.pager = btnSend;
        this.avatar = ivClose;
    }

    /**
     * Variant 2 puts highlightsView in bottomBar and the title, subtitle and date in actionBar,
     * pager and avatar.
     */
    public SummaryBinding(final ConstraintLayout root, final ConstraintLayout highlightsView, final TextView title, final TextView subtitle, final TextView date) {
        this.variant = 2;
        this.root = root;
        this.bottomBar = highlightsView;
        this.actionBar = title;
        this.pager = subtitle;
        this.avatar = date;
    }

    public SummaryBinding(final ConstraintLayout root, final ImageView icon, final TextView thumbnailView, final TextView title, final TextView seeMoreText) {
        this.variant = 3;
        this.root = root;
        this.avatar = icon;
        this.actionBar = thumbnailView;
        this.bottomBar = title;
        this.pager = seeMoreText;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }

    /** Variant 3, the search list's smart-search row: the pin icon, the category emoji, the description and the title. */
    public View getIvPinIcon() {
        return this.avatar;
    }

    public View getTvCategoryEmoji() {
        return this.actionBar;
    }

    /**
     * Returns bottomBar, which the variant-3 constructor fills from its parameter named title.
     */
    public View getTvDescription() {
        return this.bottomBar;
    }

    /**
     * Returns pager, which variant 3 fills from the parameter named seeMoreText.
     */
    public View getTvTitle() {
        return this.pager;
    }
}
