/*
 * Carries the twenty-two views of a map update card plus its root, as handed over by the card view
 * once it has found them. The class does no lookup or inflation. getRoot returns the
 * ConstraintLayout, and every other field is only a reference into the card's views, so any change
 * to the layout's views must be matched in the constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a map update card (MapUpdateView), looked up by the view itself after it inflates
 * its layout.
 */
public final class MapUpdateBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final MaterialButton btnNegative;
    public final MaterialButton btnPositive;
    /**
     * gComment is a ConstraintLayout Group, so a visibility set on it applies to every view it
     * references in the layout. This lets those views be shown or hidden with one call.
     */
    public final Group gComment;
    public final ImageView ivClose;
    public final ShapeableImageView ivStepIcon;
    public final ImageView ivUserIcon;
    public final RecyclerView rvAddTags;
    /**
     * rvPhotos is a ViewPager2, which pages through a RecyclerView inside it, so it takes a
     * RecyclerView.Adapter just as the two tag lists do.
     */
    public final ViewPager2 rvPhotos;
    public final RecyclerView rvRemoveTags;
    public final StepsSeeMoreTextView smtvDescription;
    public final TextView tvAddTags;
    public final TextView tvDate;
    public final TextView tvDot;
    public final TextView tvImagesCounter;
    public final TextView tvRemoveTags;
    public final TextView tvReport;
    public final StepsSeeMoreTextView smtvComment;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final MaterialButton tvViewOnMap;
    public final View vSeparatorOne;
    public final View vSeparatorTwo;

    /**
     * Parameters run in the same order as the fields, twenty-three in all. Several share a type
     * (eight TextViews, three MaterialButtons, two RecyclerViews, two StepsSeeMoreTextViews), so
     * swapping two of them in a call still compiles but binds the wrong views.
     */
    public MapUpdateBinding(final ConstraintLayout rootView, final MaterialButton btnNegative, final MaterialButton btnPositive, final Group gComment, final ImageView ivClose, final ShapeableImageView ivStepIcon, final ImageView ivUserIcon, final RecyclerView rvAddTags, final ViewPager2 rvPhotos, final RecyclerView rvRemoveTags, final StepsSeeMoreTextView smtvDescription, final TextView tvAddTags, final TextView tvDate, final TextView tvDot, final TextView tvImagesCounter, final TextView tvRemoveTags, final TextView tvReport, final StepsSeeMoreTextView smtvComment, final TextView tvTime, final TextView tvTitle, final MaterialButton tvViewOnMap, final View vSeparatorOne, final View vSeparatorTwo) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.gComment = gComment;
        this.ivClose = ivClose;
        this.ivStepIcon = ivStepIcon;
        this.ivUserIcon = ivUserIcon;
        this.rvAddTags = rvAddTags;
        this.rvPhotos = rvPhotos;
        this.rvRemoveTags = rvRemoveTags;
        this.smtvDescription = smtvDescription;
        this.tvAddTags = tvAddTags;
        this.tvDate = tvDate;
        this.tvDot = tvDot;
        this.tvImagesCounter = tvImagesCounter;
        this.tvRemoveTags = tvRemoveTags;
        this.tvReport = tvReport;
        this.smtvComment = smtvComment;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvViewOnMap = tvViewOnMap;
        this.vSeparatorOne = vSeparatorOne;
        this.vSeparatorTwo = vSeparatorTwo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
