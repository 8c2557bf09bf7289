/*
 * Holds back a view's drawing while a splash controller's keep-condition says to wait, re-checking
 * on every pre-draw pass. The listener must be added to the view's ViewTreeObserver, and
 * keepCondition must be a TaggedDispatcher or the cast throws. The first time canProceed returns
 * false, the listener removes itself and lets that frame draw.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

import screen.SplashController;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 reads keepCondition through SplashController; any other value first casts the holder to
     * ModernSplashController and reads that class's keepCondition.
     */
    public final int kind;
    public final SplashController holder;
    public final View view;

    public SplashPreDrawListener(SplashController holder, View view, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    // Blocks drawing while the condition holds, then unregisters itself.
    @Override
    public final boolean onPreDraw() {
        boolean proceed;
        switch (kind) {
            case 0:
                proceed = ((TaggedDispatcher) holder.keepCondition).canProceed();
                if (proceed) {
                    proceed = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    proceed = true;
                }
                return proceed;
            default:
                proceed = ((TaggedDispatcher) ((ModernSplashController) holder).keepCondition).canProceed();
                if (proceed) {
                    proceed = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    proceed = true;
                }
                return proceed;
        }
    }
}
