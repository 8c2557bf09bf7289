package If;

import org.joda.time.DurationFieldType;

/**
 * A duration field such as hours or months.
 */
public abstract class d_2 implements Comparable {
    /**
     * The raw Comparable means compareTo takes Object, so subclasses must cast the argument
     * themselves.
     */
    public abstract long a(int p0, long p1);

    public abstract long b(long p0, long p1);

    public abstract DurationFieldType c();

    public abstract long d();

    public abstract boolean e();

    public abstract boolean f();
}
