/*
 * Keeps the suspended state of EventRepository.sendPushNotificationOpened and hands control back
 * to that method when the awaited value arrives.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CouponContinuation extends ContinuationImpl {
    /**
     * Step label; or-ing in Integer.MIN_VALUE turns step 2 into 0x80000002 and keeps the low bits.
     */
    public int labelBits;
    public Object result;
    public final EventRepository this$0;

    public CouponContinuation(EventRepository eventRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = eventRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.sendPushNotificationOpened(null, this);
    }
}
