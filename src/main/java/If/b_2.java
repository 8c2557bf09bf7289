/*
 * Abstract contract for a single date-time field. Implementations map long values to ints and to
 * other longs, and turn ints, longs and partials into localized strings. C takes a string and
 * locale into a long. They also expose the field's DateTimeFieldType and three d_2 duration
 * fields. Only D and n have bodies, and both forward to abstract methods, so a subclass must
 * implement only the abstract set.
 */
package If;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;

/**
 * A single date-time field such as an hour or a month.
 */
public abstract class b_2 {
    public abstract long A(long p0);

    public abstract long B(int p0, long p1);

    public abstract long C(long p0, String p1, Locale p2);

    /**
     * Forwards with the arguments swapped: D(l, i) calls B(i, l), so overriding B changes both.
     */
    public long D(long l, int i) {
        return B(i, l);
    }

    public abstract long a(int p0, long p1);

    public abstract long b(long p0, long p1);

    public abstract int c(long p0);

    public abstract String d(int p0, Locale p1);

    public abstract String e(long p0, Locale p1);

    public abstract String f(datetime.ReadablePartial p0, Locale p1);

    public abstract String g(int p0, Locale p1);

    public abstract String h(long p0, Locale p1);

    public abstract String i(datetime.ReadablePartial p0, Locale p1);

    public abstract d_2 j();

    public abstract d_2 k();

    public abstract int l(Locale p0);

    public abstract int m();

    /**
     * Ignores its argument and returns m(), so the result is the same for every input unless a
     * subclass overrides this.
     */
    public int n(long l) {
        return m();
    }

    public abstract int o();

    public abstract String p();

    public abstract d_2 q();

    public abstract DateTimeFieldType r();

    public abstract boolean s(long p0);

    public abstract boolean t();

    public abstract boolean u();

    public abstract long v(long p0);

    public abstract long w(long p0);

    public abstract long x(long p0);

    public abstract long y(long p0);

    public abstract long z(long p0);
}
