package app.splash;

import app.map.search.RecommendSearchFragment;
import app.ui.anim.DrawableClickCallback;

import com.steps.app.steps.v3.ui.scenes.splash.IntentForwardingActivity;
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity;

/**
 * Shared implementation of many small callbacks; {@code kind} selects the behaviour.
 */
public final class TaggedDispatcher implements DrawableClickCallback {
    /**
     * Selects the branch each interface method takes; a kind that a method does not list falls to
     * that method's default branch.
     */
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 0 returns false. In SplashPreDrawListener, true keeps the draw blocked and false
     * releases it.
     */
    public boolean canProceed() {
        switch (kind) {
            case 0:
                return false;
            case 12: {
                int zero = IntentForwardingActivity.ZERO;
                return true;
            }
            default: {
                int zero = StartActivity.ZERO;
                return true;
            }
        }
    }

    @Override
    public void onClick() {
        int index = RecommendSearchFragment.DEFAULT_INDEX;
    }
}
