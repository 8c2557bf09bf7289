package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.steps.app.steps.v3.ui.views.LinearProgressView;

/**
 * View binding of the category search screen: its search bar, the field in it, the progress line
 * and the category list.
 */
public final class OpenMapEvent implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout searchLayout;
    public final EditText etSearch;
    public final LinearProgressView progress;
    public final RecyclerView recyclerView;

    public OpenMapEvent(ConstraintLayout root, ConstraintLayout searchLayout, EditText etSearch,
            LinearProgressView progress, RecyclerView recyclerView) {
        this.root = root;
        this.searchLayout = searchLayout;
        this.etSearch = etSearch;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
