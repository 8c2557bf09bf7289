/*
 * Implements a task continuation, a yes/no gate and a click hook, each branching on the kind fixed
 * at construction. then yields 403 for kind 16 and -1 for every other kind.
 */
package app.splash;

import app.map.search.RecommendSearchFragment;
import app.ui.anim.DrawableClickCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.steps.app.steps.v3.ui.scenes.splash.IntentForwardingActivity;
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity;

/**
 * Shared implementation of many small callbacks; {@code kind} selects the behaviour.
 */
public final class TaggedDispatcher implements Continuation, DrawableClickCallback {
    public final int kind;

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 16:
                return 403;
            default:
                return -1;
        }
    }

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Returns false only for kind 0. SplashPreDrawListener treats false as the end of the wait, so
     * kind 0 releases the first frame at once, while any other kind keeps blocking on every pass.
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
