/*
 * Inflates the category editor layout and wraps its root and four child views in one object, so a
 * screen reads them as fields instead of searching each time. The static inflate is the way in: it
 * builds the view tree, adds it to the parent when asked, then looks up each child by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The category editor: the list of its name and tags, the add-tag button, and the done button with
 * its loader.
 */
public final class EditCategoryBinding implements ViewBinding
{
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialButton buttonAddTag;
    public final MaterialButton buttonDone;
    public final ContentLoadingProgressBar buttonLoader;

    public EditCategoryBinding(final LinearLayout rootView, final RecyclerView recyclerView, final MaterialButton buttonAddTag, final MaterialButton buttonDone, final ContentLoadingProgressBar buttonLoader) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.buttonAddTag = buttonAddTag;
        this.buttonDone = buttonDone;
        this.buttonLoader = buttonLoader;
    }

    public static EditCategoryBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // With attach set to false the inflater returns the new layout itself rather than the
        // parent, and both the cast to LinearLayout and the lookups below rely on that. Attaching
        // is then done by hand.
        final View root = inflater.inflate(app.R.layout.fragment_edit_category, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return new EditCategoryBinding((LinearLayout) root, root.findViewById(app.R.id.recyclerView), root.findViewById(app.R.id.buttonAddTag), root.findViewById(app.R.id.buttonDone), root.findViewById(app.R.id.buttonLoader));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
