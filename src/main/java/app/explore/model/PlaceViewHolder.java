/*
 * RecyclerView holder that only wraps the given item view and adds no fields.
 */
package app.explore.model;

import android.view.View;

public final class PlaceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PlaceViewHolder(View view) {
        super(view);
    }
}
