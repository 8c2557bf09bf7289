/*
 * ViewPager2 page-change callback whose behaviour is fixed by kind at construction. Kind 3, made
 * by the no-argument constructor, holds a list of callbacks and forwards every scroll-state,
 * scroll and selection event to each of them in list order. Kind 1 shows the attachment for the
 * selected position in an ImageViewerFragment. Kind 2 refreshes a WhatsNewBottomSheet button label
 * for the selected page. For any kind other than 3, scroll events are ignored, and selection
 * events are ignored for kinds outside 1 to 3.
 */
package app.image;

import app.imageviewer.ImageViewerFragment;
import app.whatsnew.WhatsNewAdapter;
import app.whatsnew.WhatsNewBottomSheet;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    // Selects which target the callbacks are forwarded to; 3 fans out to a list of callbacks.
    public final int kind;
    public final Object target;

    public CallbackDispatcher() {
        this.kind = 3;
        // The list starts empty, so dispatch does nothing until callbacks are in it.
        this.target = new ArrayList<ViewPager2.OnPageChangeCallback>(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 3:
                // The ArrayList iterator is fail-fast. A callback that adds to or removes from
                // this list mid-loop triggers ConcurrentModificationException, which is rethrown
                // as IllegalStateException with the original as cause.
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                ((ImageViewerFragment) obj).showAttachment(position);
                return;
            case 2:
                WhatsNewBottomSheet whatsNewBottomSheet = (WhatsNewBottomSheet) obj;
                WhatsNewAdapter adapter = whatsNewBottomSheet.getAdapter();
                // While the sheet has no adapter, the page change leaves the label untouched.
                if (adapter != null) {
                    whatsNewBottomSheet.updateButtonLabel(adapter, position);
                    return;
                }
                return;
            case 3:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * target must match kind: ImageViewerFragment for 1, WhatsNewBottomSheet for 2, and a list of
     * callbacks for 3. A mismatch fails with ClassCastException on the first event that kind
     * handles.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
