package app.explore.model;

import android.view.View;

/**
 * Holder that only wraps the given item view and keeps no state of its own.
 */
public final class PlaceViewHolder extends Y3.q0_2 {
    public PlaceViewHolder(View view) {
        super(view);
    }
}
