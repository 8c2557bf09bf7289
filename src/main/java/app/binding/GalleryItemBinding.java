/*
 * One binding type serves several layouts, told apart by variant: the tag editor row (0),
 * inflateDetail and inflateGrid (3), inflateIconDetail (4) and inflateUserLiked (6), plus whatever
 * callers build through the constructors. The six view fields are loosely typed, and each
 * constructor maps its views onto them in its own order, so what a field holds depends on the
 * variant. The named getters cast those fields for one variant and throw ClassCastException when
 * the field holds another type. Except for inflateGrid and inflateUserLiked, each factory checks
 * every required child and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding implements ViewBinding
{
    /**
     * Set by every constructor: the first takes it as an argument and the others fix 6, 2, 0, 4 or
     * 3. getRoot() does not branch on it.
     */
    public final int variant;
    /**
     * Holds an EditText in variant 0, a RecyclerView in variant 3, a TextView in variants 2 and 4,
     * and an avatar in variant 6.
     */
    public final View caption;
    /**
     * Holds the root ConstraintLayout itself in variant 0, a RecyclerView in variant 4, and a
     * ShapeableImageView in variants 2, 3 and 6.
     */
    public final View container;
    public final ImageView image;
    /**
     * Holds an ImageView in variants 0 and 4, a TextView in variants 2 and 3, and an avatar in
     * variant 6.
     */
    public final View trailingView;
    public final TextView title;
    /**
     * Typed as View so that variant 6 can store the caller's parent, whatever ViewGroup type it
     * is.
     */
    public final View root;

    /**
     * Lets the caller choose the variant. With this constructor, trailingView must be a TextView.
     */
    public GalleryItemBinding(final ConstraintLayout root, final View container, final ImageView image, final View caption, final TextView title, final TextView trailingView, final int variant) {
        this.variant = variant;
        this.root = root;
        this.container = container;
        this.image = image;
        this.caption = caption;
        this.title = title;
        this.trailingView = trailingView;
    }

    /**
     * Variant 6: the three avatars go to container, caption and trailingView in that order, and
     * the getIvAvatar getters read them back in the same order.
     */
    public GalleryItemBinding(final View root, final ShapeableImageView container, final ShapeableImageView caption, final ShapeableImageView trailingView, final ImageView image, final TextView title) {
        this.variant = 6;
        this.root = root;
        this.container = container;
        this.caption = caption;
        this.trailingView = trailingView;
        this.image = image;
        this.title = title;
    }

    public GalleryItemBinding(final ConstraintLayout root, final ImageView image, final ShapeableImageView container, final TextView title, final TextView caption, final TextView trailingView) {
        this.variant = 2;
        this.root = root;
        this.image = image;
        this.container = container;
        this.title = title;
        this.caption = caption;
        this.trailingView = trailingView;
    }

    /**
     * Variant 0. inflate passes the root twice, so container and root are the same view.
     */
    public GalleryItemBinding(final ConstraintLayout root, final ConstraintLayout container, final EditText caption, final ImageView image, final ImageView trailingView, final TextView title) {
        this.variant = 0;
        this.root = root;
        this.container = container;
        this.caption = caption;
        this.image = image;
        this.trailingView = trailingView;
        this.title = title;
    }

    /**
     * Variant 4: the list goes to container and the last text to caption, the opposite of variant
     * 3.
     */
    public GalleryItemBinding(final ConstraintLayout root, final ImageView image, final ImageView trailingView, final RecyclerView container, final TextView title, final TextView caption) {
        this.variant = 4;
        this.root = root;
        this.image = image;
        this.trailingView = trailingView;
        this.container = container;
        this.title = title;
        this.caption = caption;
    }

    /**
     * Variant 3: the shaped image goes to container and the list to caption.
     */
    public GalleryItemBinding(final ConstraintLayout root, final ImageView image, final ShapeableImageView container, final RecyclerView caption, final TextView title, final TextView trailingView) {
        this.variant = 3;
        this.root = root;
        this.image = image;
        this.container = container;
        this.caption = caption;
        this.title = title;
        this.trailingView = trailingView;
    }

    public static GalleryItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated unattached, so parent only supplies layout parameters.
        final View inflate = inflater.inflate(2131558542, parent, false);
        // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
        // throws ClassCastException here.
        final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
        // id follows the lookup in progress: the edit field, then the two images, then the text. A
        // failed check leaves id on that view for the message.
        int id = 2131362149;
        final EditText editText = (EditText)ViewBindings.findChildViewById(inflate, 2131362149);
        if (editText != null) {
            id = 2131362369;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362369);
            if (imageView != null) {
                id = 2131362372;
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, 2131362372);
                if (imageView2 != null) {
                    id = 2131362902;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362902);
                    if (textView != null) {
                        // The arguments follow the variant-0 constructor: the root twice, then the
                        // field, the first image, the second image and the text.
                        return new GalleryItemBinding(constraintLayout, constraintLayout, editText, imageView, imageView2, textView);
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static GalleryItemBinding inflateDetail(final LayoutInflater inflater, final ViewGroup parent) {
        final View inflate = inflater.inflate(2131558587, parent, false);
        int id = 2131361892;
        // The barrier must exist, but it is not kept in the binding.
        if ((Barrier)ViewBindings.findChildViewById(inflate, 2131361892) != null) {
            id = 2131362374;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362374);
            if (imageView != null) {
                id = 2131362384;
                final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(inflate, 2131362384);
                if (shapeableImageView != null) {
                    id = 2131362689;
                    final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131362689);
                    if (recyclerView != null) {
                        id = 2131362884;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362884);
                        if (textView != null) {
                            id = 2131363013;
                            final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131363013);
                            if (textView2 != null) {
                                // Builds variant 3: the first image becomes image, the shaped
                                // image becomes container, the list becomes caption, and the two
                                // texts become title and trailingView.
                                return new GalleryItemBinding((ConstraintLayout)inflate, imageView, shapeableImageView, recyclerView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 3, for the search results grid: container holds the cover, caption the tag list,
     * trailingView the name and image the history icon.
     */
    public static GalleryItemBinding inflateGrid(final LayoutInflater inflater, final ViewGroup parent) {
        // Unlike the other inflate methods, the lookups here are unchecked, so a missing child
        // leaves a null field instead of throwing.
        final View inflate = inflater.inflate(app.R.layout.search_result_grid_item, parent, false);
        final ImageView history = inflate.findViewById(app.R.id.searchGridHistory);
        final ShapeableImageView cover = inflate.findViewById(app.R.id.searchGridCover);
        final RecyclerView tags = inflate.findViewById(app.R.id.searchGridTags);
        final TextView title = inflate.findViewById(app.R.id.searchGridTitle);
        final TextView name = inflate.findViewById(app.R.id.searchGridName);
        return new GalleryItemBinding((ConstraintLayout)inflate, history, cover, tags, title, name);
    }

    public static GalleryItemBinding inflateIconDetail(final LayoutInflater inflater, final ViewGroup parent) {
        final View inflate = inflater.inflate(2131558590, parent, false);
        int id = 2131362374;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362374);
        if (imageView != null) {
            id = 2131362400;
            final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, 2131362400);
            if (imageView2 != null) {
                id = 2131362689;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131362689);
                if (recyclerView != null) {
                    id = 2131362884;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362884);
                    if (textView != null) {
                        id = 2131363013;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131363013);
                        if (textView2 != null) {
                            id = 2131363057;
                            // Required view that is checked but not kept in the binding.
                            if (ViewBindings.findChildViewById(inflate, 2131363057) != null) {
                                // Builds variant 4: the list becomes container, the second image
                                // becomes trailingView and the second text becomes caption. Code
                                // that reads caption as the list therefore only holds for variant
                                // 3.
                                return new GalleryItemBinding((ConstraintLayout)inflate, imageView, imageView2, recyclerView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variant 6, for UserLikedView: merges the avatar row into parent, which becomes root.
     */
    public static GalleryItemBinding inflateUserLiked(final LayoutInflater inflater, final ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, so the lookups search parent and
        // parent becomes root; parent must be non-null. Calling this twice on one parent adds a
        // second set of views, and findViewById returns the first match.
        inflater.inflate(app.R.layout.view_user_liked, parent);
        return new GalleryItemBinding(parent, parent.findViewById(app.R.id.ivAvatarOne), parent.findViewById(app.R.id.ivAvatarTwo),
                parent.findViewById(app.R.id.ivAvatarTree), parent.findViewById(app.R.id.ivHeart), parent.findViewById(app.R.id.tvUsers));
    }

    /** Variant 6: the three avatars, the heart and the caption. */
    public ShapeableImageView getIvAvatarOne() {
        // Casts container, so it is valid for variant 6. In variant 0 container is a
        // ConstraintLayout, and the cast throws ClassCastException.
        return (ShapeableImageView) this.container;
    }

    /**
     * Casts caption, which is a ShapeableImageView only in variant 6.
     */
    public ShapeableImageView getIvAvatarTwo() {
        return (ShapeableImageView) this.caption;
    }

    /**
     * Casts trailingView, which is a ShapeableImageView only in variant 6.
     */
    public ShapeableImageView getIvAvatarTree() {
        return (ShapeableImageView) this.trailingView;
    }

    /**
     * Returns image uncast; only in variant 6 does it hold the heart.
     */
    public ImageView getIvHeart() {
        return this.image;
    }

    public TextView getTvUsers() {
        return this.title;
    }

    /** The explore gallery's map card (variant 1) and banner: the follow button or the map image. */
    public View getPanel() {
        return this.container;
    }

    /** Variant 0 (tag editor row): the name field. */
    public EditText getSeparator() {
        // The cast succeeds only where caption is an EditText, which among the fixed variants
        // means variant 0.
        return (EditText) this.caption;
    }

    /** Variant 0: the delete icon. */
    public ImageView getIvDelete() {
        return this.image;
    }

    /** Variant 0: the drag handle. */
    public ImageView getIvDrag() {
        // trailingView is an ImageView in variants 0 and 4, so the cast also passes for variant 4.
        return (ImageView) this.trailingView;
    }

    /** Variant 0: the error text under the field. */
    public TextView getTvError() {
        return this.title;
    }

    @Override
    public View getRoot() {
        // Every variant reaches default and returns root. For variant 0 that is also container,
        // and for variant 6 it is the caller's parent.
        switch (this.variant) {
            default: {
                return this.root;
            }
        }
    }

    /** The search result rows (inflateDetail, inflateGrid): the end icon. */
    public ImageView getIvEndIcon() {
        // Returns image whatever the variant; in variant 0 this same field holds the delete icon.
        return this.image;
    }
}
