package app.image;

import H5.m_2;

import X0.t_2;

import Y3.S_2;
import Y3.U_2;

import app.map.search.ActionFunction;
import app.map.search.RecommendSearchFragment;

import androidx.recyclerview.widget.RecyclerView;

import b2.V_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import y.p_2;

/**
 * Forwards adapter notifications by kind: 0 runs a Function0, 1 queues pending ops on a
 * RecyclerView, 2 runs an ActionFunction on RecommendSearchFragment from d(), and 3 calls t_2.e().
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
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.j1.f = true;
                recyclerView.Y(true);
                if (!recyclerView.j0.g()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            case 3:
                ((t_2) this.target).e();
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
            case 3:
                ((t_2) this.target).e();
                return;
            default:
                return;
        }
    }

    @Override
    public void c(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                b();
                ((Function0) this.target).invoke();
                return;
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                m_2 adapterHelper = recyclerView.j0;
                // Empty ranges are dropped without queuing anything.
                if (itemCount < 1) {
                    adapterHelper.getClass();
                    return;
                }
                ((ArrayList) adapterHelper.c).add(adapterHelper.h(4, positionStart, itemCount));
                // The op type is also recorded in the bitmask: 4 here, 1 in d, 2 in f and 8 in e.
                adapterHelper.a |= 4;
                // Only the first pending op schedules an update; later ops join the batch already
                // scheduled, so scheduleUpdate runs once per batch.
                if (((ArrayList) adapterHelper.c).size() == 1) {
                    scheduleUpdate();
                    return;
                }
                return;
            case 3:
                ((t_2) this.target).e();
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
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                m_2 adapterHelper = recyclerView.j0;
                if (itemCount < 1) {
                    adapterHelper.getClass();
                    return;
                }
                ((ArrayList) adapterHelper.c).add(adapterHelper.h(1, positionStart, itemCount));
                adapterHelper.a |= 1;
                if (((ArrayList) adapterHelper.c).size() == 1) {
                    scheduleUpdate();
                    return;
                }
                return;
            case 2:
                RecommendSearchFragment recommendSearchFragment = (RecommendSearchFragment) this.target;
                ActionFunction action = new ActionFunction(positionStart, recommendSearchFragment);
                int defaultIndex = RecommendSearchFragment.DEFAULT_INDEX;
                recommendSearchFragment.runAction(action);
                return;
            // Every kind other than 0, 1 and 2 lands here, so the target must be a t_2; kind 3
            // relies on this.
            default:
                ((t_2) this.target).e();
                return;
        }
    }

    @Override
    public void e(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                m_2 adapterHelper = recyclerView.j0;
                adapterHelper.getClass();
                // A move onto the same position is ignored; here the op carries from and to
                // positions in place of start and count.
                if (fromPosition != toPosition) {
                    ((ArrayList) adapterHelper.c).add(adapterHelper.h(8, fromPosition, toPosition));
                    adapterHelper.a |= 8;
                    if (((ArrayList) adapterHelper.c).size() == 1) {
                        scheduleUpdate();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((t_2) this.target).e();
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
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                m_2 adapterHelper = recyclerView.j0;
                if (itemCount < 1) {
                    adapterHelper.getClass();
                    return;
                }
                ((ArrayList) adapterHelper.c).add(adapterHelper.h(2, positionStart, itemCount));
                adapterHelper.a |= 2;
                if (((ArrayList) adapterHelper.c).size() == 1) {
                    scheduleUpdate();
                    return;
                }
                return;
            case 3:
                ((t_2) this.target).e();
                return;
            default:
                return;
        }
    }

    @Override
    public void g() {
        switch (this.kind) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (recyclerView.z != null) {
                    S_2 recyclerAdapter = recyclerView.r0;
                    if (recyclerAdapter != null) {
                        int n = p_2.n(recyclerAdapter.c);
                        // When n is 1, a layout is requested only if the adapter has items; when n
                        // is 2, never; otherwise always.
                        if (n == 1 ? recyclerAdapter.a() > 0 : n != 2) {
                            recyclerView.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void scheduleUpdate() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Posts n0 on the animation only when H1, y0 and x0 all hold; otherwise it sets F0 and
        // requests a full layout.
        if (RecyclerView.H1 && recyclerView.y0 && recyclerView.x0) {
            WeakHashMap weakHashMap = V_2.a;
            recyclerView.postOnAnimation(recyclerView.n0);
            return;
        }
        recyclerView.F0 = true;
        recyclerView.requestLayout();
    }
}
