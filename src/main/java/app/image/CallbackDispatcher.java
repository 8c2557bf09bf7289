package app.image;

import app.imageviewer.ImageViewerFragment;
import app.whatsnew.WhatsNewAdapter;
import app.whatsnew.WhatsNewBottomSheet;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import p4.g_2;

/**
 * Forwards paging callbacks to one target chosen by kind; the target must be the type that kind
 * casts to, or dispatch throws ClassCastException.
 */
public final class CallbackDispatcher extends g_2 {
    // Selects which target the callbacks are forwarded to; 3 fans out to a list of callbacks.
    public final int kind;
    public final Object target;

    /**
     * The no-argument dispatcher is the list fan-out, starting with no callbacks.
     */
    public CallbackDispatcher() {
        this.kind = 3;
        this.target = new ArrayList<g_2>(3);
    }

    @Override
    public void a(int state) {
        switch (this.kind) {
            case 3:
                // Callbacks must not be added or removed while a dispatch loop runs; a detected
                // concurrent change is rethrown as IllegalStateException.
                try {
                    for (g_2 callback : (ArrayList<g_2>) this.target) {
                        callback.a(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                // Other kinds ignore this callback.
                return;
        }
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 3:
                try {
                    for (g_2 callback : (ArrayList<g_2>) this.target) {
                        callback.b(position, positionOffset, positionOffsetPixels);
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
    public void c(int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                ((ImageViewerFragment) obj).showAttachment(position);
                return;
            case 2:
                WhatsNewBottomSheet whatsNewBottomSheet = (WhatsNewBottomSheet) obj;
                WhatsNewAdapter adapter = whatsNewBottomSheet.getAdapter();
                // Page selections arriving before the adapter is set are ignored.
                if (adapter != null) {
                    whatsNewBottomSheet.updateButtonLabel(adapter, position);
                    return;
                }
                return;
            case 3:
                try {
                    for (g_2 callback : (ArrayList<g_2>) this.target) {
                        callback.c(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
