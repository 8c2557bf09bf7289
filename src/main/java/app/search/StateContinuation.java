/*
 * Resumption frame for QueryCollector.b, held in owner: invokeSuspend records the outcome in
 * result, sets the sign bit of state and calls b again with a null value.
 */
package app.search;

public final class StateContinuation extends Ge.c_2 {
    public Object result;
    public int state;
    public final QueryCollector owner;

    public StateContinuation(QueryCollector queryCollector, Ee.a_2 continuation) {
        super(continuation);
        this.owner = queryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
