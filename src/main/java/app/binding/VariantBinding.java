/*
 * Each constructor fills the same eleven view fields from its own set of widget types. Only the
 * kind 1 layout is inflated here: inflate adds the root to parent, looks up ten children by id,
 * and throws for the first missing one. It then passes them to the kind 1 constructor, with the
 * root doubling as headerView. getRoot() and getMbSave() read the fields back with casts that hold
 * for that kind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.steps.app.steps.v3.ui.views.UserLikedView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * One binding class for four layouts. kind records which constructor ran (0 to 3) and picks the
 * branch in getRoot(). Fields are typed View where the layouts disagree, so callers must cast to the
 * type their kind's constructor took.
 */
public final class VariantBinding implements ViewBinding {

    /**
     * Only the constructors set it, to 0, 1, 2 or 3; getRoot() handles 3 in its default branch
     * with 0.
     */
    public final int kind;
    /**
     * Only kind 1 is guaranteed a ConstraintLayout here, which is why getRoot() casts for that
     * kind alone.
     */
    public final View root;

    /**
     * MaterialButton for kinds 0, 1 and 2; ImageView for kind 3.
     */
    public final View avatarView;
    /**
     * MaterialButton for kinds 0 and 1, ImageView for kinds 2 and 3. getMbSave() casts it, which
     * fails for kinds 2 and 3.
     */
    public final View coverView;
    /**
     * AppCompatImageView for kind 0, ConstraintLayout for kinds 1 and 2, DotsIndicator for kind 3;
     * inflate stores the root itself here.
     */
    public final View headerView;
    /**
     * All four constructors take a ShapeableImageView here, so the field can keep that type.
     */
    public final ShapeableImageView photoView;
    /**
     * TextView for kinds 0, 1 and 3; ImageView for kind 2.
     */
    public final View priceView;
    /**
     * Same split as priceView: ImageView only for kind 2.
     */
    public final View ratingView;
    /**
     * Kind 1 stores an ImageView here despite the name; kinds 0, 2 and 3 store a RecyclerView.
     */
    public final View recyclerView;
    /**
     * ImageView for kind 2, TextView for the rest.
     */
    public final View subtitleView;
    /**
     * Every constructor takes a TextView here, so the field is typed as one.
     */
    public final TextView titleView;

    /**
     * TextView for kinds 0 and 3, UserLikedView for kind 1, ShimmerFrameLayout for kind 2.
     */
    public final View contentView;
    /**
     * MaterialButton for kind 0, ImageView for kinds 1 and 2, ViewPager2 for kind 3.
     */
    public final View pagerView;

    public VariantBinding(
            View root,
            AppCompatImageView headerView,
            ShapeableImageView photoView,
            MaterialButton avatarView,
            MaterialButton coverView,
            MaterialButton pagerView,
            RecyclerView recyclerView,
            TextView titleView,
            TextView subtitleView,
            TextView priceView,
            TextView ratingView,
            TextView contentView
    ) {
        this.kind = 0;
        this.root = root;
        this.headerView = headerView;
        this.photoView = photoView;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.pagerView = pagerView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.contentView = contentView;
    }

    /**
     * Shares a ConstraintLayout second parameter with kind 1. Calls are told apart at the sixth
     * parameter: ShapeableImageView here against MaterialButton there, so inflate's call cannot
     * resolve to this one.
     */
    public VariantBinding(
            View root,
            ConstraintLayout headerView,
            ImageView coverView,
            ImageView pagerView,
            ImageView subtitleView,
            ShapeableImageView photoView,
            MaterialButton avatarView,
            ImageView priceView,
            ImageView ratingView,
            RecyclerView recyclerView,
            ShimmerFrameLayout contentView,
            TextView titleView
    ) {
        this.kind = 2;
        this.root = root;
        this.headerView = headerView;
        this.coverView = coverView;
        this.pagerView = pagerView;
        this.subtitleView = subtitleView;
        this.photoView = photoView;
        this.avatarView = avatarView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    /**
     * Kind 1, the one inflate uses; root is a ConstraintLayout, which getRoot() relies on when it casts.
     */
    public VariantBinding(
            ConstraintLayout root,
            ConstraintLayout headerView,
            ImageView pagerView,
            ImageView recyclerView,
            ShapeableImageView photoView,
            MaterialButton avatarView,
            MaterialButton coverView,
            TextView titleView,
            TextView subtitleView,
            TextView priceView,
            TextView ratingView,
            UserLikedView contentView
    ) {
        this.kind = 1;
        this.root = root;
        this.headerView = headerView;
        this.pagerView = pagerView;
        this.recyclerView = recyclerView;
        this.photoView = photoView;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.contentView = contentView;
    }

    public VariantBinding(
            View root,
            DotsIndicator headerView,
            ImageView avatarView,
            ImageView coverView,
            ShapeableImageView photoView,
            RecyclerView recyclerView,
            TextView titleView,
            TextView subtitleView,
            TextView priceView,
            TextView ratingView,
            TextView contentView,
            ViewPager2 pagerView
    ) {
        this.kind = 3;
        this.root = root;
        this.headerView = headerView;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.contentView = contentView;
        this.pagerView = pagerView;
    }

    /**
     * Every lookup runs before any check, and the checks follow the same order, so the exception
     * names the first missing id in that order.
     */
    public static VariantBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        View root = inflater.inflate(2131558599, parent, false);

        // The root is added before any lookup, so parent must be non-null; if a later check
        // throws, the root has already been added to parent.
        parent.addView(root);

        // A layout root of any other type throws ClassCastException here; getRoot() for kind 1
        // depends on this cast.
        ConstraintLayout rootBinding = (ConstraintLayout) root;

        ImageView checkouts = (ImageView) ViewBindings.findChildViewById(root, 2131362384);

        ImageView reviewPager = (ImageView) ViewBindings.findChildViewById(root, 2131362411);

        ShapeableImageView profileView = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131362415);

        MaterialButton reviewBtn = (MaterialButton) ViewBindings.findChildViewById(root, 2131362500);

        MaterialButton reviewBtn2 = (MaterialButton) ViewBindings.findChildViewById(root, 2131362501);

        TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362852);

        TextView txtAddress = (TextView) ViewBindings.findChildViewById(root, 2131362859);

        TextView txtAddress2 = (TextView) ViewBindings.findChildViewById(root, 2131362889);

        TextView txtHeader = (TextView) ViewBindings.findChildViewById(root, 2131362999);

        UserLikedView view = (UserLikedView) ViewBindings.findChildViewById(root, 2131363046);

        if (checkouts == null) throw missingId(root, 2131362384);

        if (reviewPager == null) throw missingId(root, 2131362411);

        if (profileView == null) throw missingId(root, 2131362415);

        if (reviewBtn == null) throw missingId(root, 2131362500);

        if (reviewBtn2 == null) throw missingId(root, 2131362501);

        if (title == null) throw missingId(root, 2131362852);

        if (txtAddress == null) throw missingId(root, 2131362859);

        if (txtAddress2 == null) throw missingId(root, 2131362889);

        if (txtHeader == null) throw missingId(root, 2131362999);

        if (view == null) throw missingId(root, 2131363046);

        // Only the kind 1 constructor fits these argument types. rootBinding fills both root and
        // headerView, and the ten found views follow in lookup order, e.g. reviewBtn2 lands in
        // coverView.
        return new VariantBinding(
                rootBinding,
                rootBinding,
                checkouts,
                reviewPager,
                profileView,
                reviewBtn,
                reviewBtn2,
                title,
                txtAddress,
                txtAddress2,
                txtHeader,
                view
        );
    }

    /**
     * Returns rather than throws, so call sites read throw missingId(...). The message carries the
     * resource name of id, not the number.
     */
    private static NullPointerException missingId(
            View root,
            int id
    ) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Kind 1 casts root to ConstraintLayout, which inflate ensures. Kinds 0, 2 and 3 and any other
     * value return root uncast.
     */
    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
            default:
                return root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return root;
        }
    }

    /** Kind 1 (the pin card, PinCardView): its save button (id mbSave, after mbRecommend). */
    public MaterialButton getMbSave() {
        // Kinds 0 and 1 store a MaterialButton in coverView; for kinds 2 and 3 it holds an
        // ImageView, and this cast throws ClassCastException.
        return (MaterialButton) coverView;
    }
}
