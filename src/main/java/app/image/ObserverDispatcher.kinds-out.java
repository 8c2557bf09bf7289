// Out of the build. The kinds of ObserverDispatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ObserverDispatcher.java and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// ObserverDispatcher.java, first commit lines 3-7:
import H5.m_2;

import X0.t_2;

// ObserverDispatcher.java, first commit lines 44-56:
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

// ObserverDispatcher.java, first commit lines 68-70:
            case 3:
                ((t_2) this.target).e();
                return;

// ObserverDispatcher.java, first commit lines 83-104:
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
                // The op type is also recorded in the bitmask: 4 here, 1 in onItemRangeInserted, 2 in
                // onItemRangeRemoved and 8 in onItemRangeMoved.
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

// ObserverDispatcher.java, first commit lines 119-133:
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

// ObserverDispatcher.java, first commit lines 154-173:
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

// ObserverDispatcher.java, first commit lines 185-227:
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
    public void onStateRestorationPolicyChanged() {
        switch (this.kind) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (recyclerView.z != null) {
                    RecyclerView.Adapter recyclerAdapter = recyclerView.r0;
                    if (recyclerAdapter != null) {
                        int n = p_2.n(recyclerAdapter.c);
                        // When n is 1, a layout is requested only if the adapter has items; when n
                        // is 2, never; otherwise always.
                        if (n == 1 ? recyclerAdapter.getItemCount() > 0 : n != 2) {
                            recyclerView.requestLayout();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

// ObserverDispatcher.java, first commit lines 232-244:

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
