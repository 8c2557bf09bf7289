package app.image;

import Y3.U_2;

import app.map.search.ActionFunction;
import app.map.search.RecommendSearchFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Forwards adapter notifications by kind: 0 runs a Function0, and 2 runs an ActionFunction on
 * RecommendSearchFragment from d().
 */
public final class ObserverDispatcher extends U_2 {
    // Selects which target the adapter notifications are forwarded to.
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void b() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void c(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                // Unlike the other notifications, unlisted kinds here fall back to the base
                // handler.
                super.c(positionStart, itemCount);
                return;
        }
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 2:
                RecommendSearchFragment recommendSearchFragment = (RecommendSearchFragment) this.target;
                ActionFunction action = new ActionFunction(positionStart, recommendSearchFragment);
                int defaultIndex = RecommendSearchFragment.DEFAULT_INDEX;
                recommendSearchFragment.runAction(action);
                return;
            default:
                return;
        }
    }

    @Override
    public void e(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void f(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }
}
