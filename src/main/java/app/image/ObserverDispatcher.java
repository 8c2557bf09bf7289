/*
 * Adapter observer whose routing is chosen by kind. For kind 0, every change, insert, move and
 * remove notification calls the same Function0, as does b(). Payload range changes also arrive
 * here, because RecyclerView's payload overload delegates to the two-argument onItemRangeChanged.
 * For other kinds, range changes go to the superclass and the remaining notifications are ignored,
 * except inserts for kind 2.
 */
package app.image;

import app.map.search.ActionFunction;
import app.map.search.RecommendSearchFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Forwards adapter notifications by kind: 0 runs a Function0, and 2 runs an ActionFunction on
 * RecommendSearchFragment from onItemRangeInserted().
 */
public final class ObserverDispatcher extends RecyclerView.AdapterDataObserver {
    // Selects which target the adapter notifications are forwarded to.
    public final int kind;
    public final Object target;

    /**
     * target must fit kind: Function0 for 0, RecommendSearchFragment for 2. Otherwise the first
     * handled notification throws ClassCastException.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }

    /**
     * Not an observer callback. It behaves like onChanged: it calls the Function0 for kind 0 and
     * does nothing otherwise.
     */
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
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                super.onItemRangeChanged(positionStart, itemCount);
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 2:
                RecommendSearchFragment recommendSearchFragment = (RecommendSearchFragment) this.target;
                // Only the start of the inserted range reaches the action; itemCount is dropped.
                ActionFunction action = new ActionFunction(positionStart, recommendSearchFragment);
                int defaultIndex = RecommendSearchFragment.DEFAULT_INDEX;
                recommendSearchFragment.runAction(action);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                return;
        }
    }
}
