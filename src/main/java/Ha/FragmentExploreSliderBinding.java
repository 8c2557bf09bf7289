package Ha;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.steps.app.steps.R;

/**
 * View binding of the explore slider's layout (res/layout/fragment_explore_slider.xml, merged into
 * the slider): the toggle between the explore list and the explore info, and those two views.
 */
public final class FragmentExploreSliderBinding implements ViewBinding {
    private final ViewGroup root;
    public final ToggleButton button;
    public final RecyclerView rvExplore;
    /** The explore list under the name the search listener scrolls it by. */
    public final RecyclerView recyclerView;
    public final ViewBinding exploreInfo;
    /** The explore info's list, which the sheet scrolls back to its top when half open. */
    public final Content content;

    public static final class Content {
        public final View contentRecycler;

        Content(View contentRecycler) {
            this.contentRecycler = contentRecycler;
        }
    }

    private FragmentExploreSliderBinding(ViewGroup root) {
        this.root = root;
        button = root.findViewById(R.id.button);
        rvExplore = root.findViewById(R.id.rv_explore);
        recyclerView = rvExplore;
        View info = root.findViewById(R.id.explore_info);
        exploreInfo = () -> info;
        content = new Content(root.findViewById(R.id.content_recycler));
    }

    public static FragmentExploreSliderBinding bind(ViewGroup root) {
        return new FragmentExploreSliderBinding(root);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
