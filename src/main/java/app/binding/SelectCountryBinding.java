/*
 * Inflates select_country with no parent and holds its back arrow, search field and country list.
 * Because nothing is attached, the caller must place getRoot into a window or container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The country picker: a back arrow, a search field and the country list.
 */
public final class SelectCountryBinding implements ViewBinding
{
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText etSearch;
    public final RecyclerView rvCountries;

    public SelectCountryBinding(final LinearLayout rootView, final ImageView ivBack, final EditText etSearch, final RecyclerView rvCountries) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.rvCountries = rvCountries;
    }

    public static SelectCountryBinding inflate(final LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML get no LayoutParams until a
        // container adds it.
        final View root = inflater.inflate(app.R.layout.select_country, null, false);
        // The root must be a LinearLayout for the cast, and a missing id leaves its field null.
        return new SelectCountryBinding((LinearLayout) root, root.findViewById(app.R.id.ivBack), root.findViewById(app.R.id.etSearch), root.findViewById(app.R.id.rvCountries));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
