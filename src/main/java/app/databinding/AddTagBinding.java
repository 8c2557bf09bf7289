package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The "add tag" row of a journey's tag list (JourneyTagAdapter): one chip, the whole row clickable.
 */
public final class AddTagBinding implements ViewBinding {
    public final TextView root;

    private AddTagBinding(final TextView root) {
        this.root = root;
    }

    public static AddTagBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        return new AddTagBinding((TextView) inflater.inflate(app.R.layout.item_add_tag, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
