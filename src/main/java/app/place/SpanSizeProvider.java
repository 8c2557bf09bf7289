/*
 * Grid span lookup for the place profile list. It reads the item count from the owner fragment's
 * PlaceAttachmentAdapter and records each answer in spanCache, so the last item can copy its
 * neighbour's size.
 */
package app.place;

import androidx.recyclerview.widget.GridLayoutManager;
import app.feed.PlaceAttachmentAdapter;

import android.graphics.Rect;

import java.util.LinkedHashMap;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
        /**
         * Maps position to the last span size returned for it; a repeat query overwrites the
         * earlier entry.
         */
        public final LinkedHashMap spanCache = new LinkedHashMap();
        public final PlaceProfileFragment owner;

        public SpanSizeProvider(PlaceProfileFragment placeProfileFragment) {
                this.owner = placeProfileFragment;
        }

        // Short lists and every third position take two spans; the last item reuses the span of the one before it.
        @Override
        public final int getSpanSize(int position) {
                int spanSize = 1;
                Rect rect = PlaceProfileFragment.Companion.getContentPadding();
                PlaceProfileFragment placeProfileFragment = this.owner;
                int itemCount = ((PlaceAttachmentAdapter) placeProfileFragment.getAdapter()).getItemCount();
                int lastPosition = itemCount - 1;
                LinkedHashMap linkedHashMap = this.spanCache;
                // The multiple-of-three test comes first. With 7 items, last position 6 gets 2
                // from 6 % 3 and never reaches the lookup.
                if (itemCount <= 4 || position % 3 == 0) {
                        spanSize = 2;
                } else if (position == lastPosition) {
                        // Example with 8 items: position 7 takes the span cached for position 6,
                        // which is 2 if position 6 was asked earlier. If position 6 has not been
                        // cached yet, the default of 1 stays.
                        Integer num = (Integer) linkedHashMap.get(position - 1);
                        if (num != null) {
                                spanSize = num;
                        }
                }
                linkedHashMap.put(position, spanSize);
                return spanSize;
        }
}
