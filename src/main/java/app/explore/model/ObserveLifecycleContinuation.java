/*
 * Holds the state of WorkInfoCollector.handleWorkInfo between resumptions: the owner, the
 * lifecycle, the label and the last result are kept on this object.
 */
package app.explore.model;

public final class ObserveLifecycleContinuation extends Ge.c_2 {

    public final WorkInfoCollector waiter;
    public int label;
    public WorkInfoCollector owner;
    public androidx.lifecycle.P_2 lifecycle;
    public Object result;

    public ObserveLifecycleContinuation(WorkInfoCollector waiter, Ee.a_2 continuation2) {
        super(continuation2);
        this.waiter = waiter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.waiter.handleWorkInfo(null, this);
    }
}
