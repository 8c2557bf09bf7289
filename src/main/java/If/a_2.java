/*
 * Abstract contract for a calendar system. Implementations return single-field objects (b_2) and
 * duration-field objects (d_2) through many zero-argument accessors, and report their zone through
 * m(). They also produce another a_2 through I() and J(zone). k(int) and l(int, int, int, int)
 * turn integer arguments into a long. Callers in this package that receive a null instance
 * substitute ISOChronology.S() instead.
 */
package If;

import org.joda.time.DateTimeZone;

/**
 * A calendar system that supplies date-time fields, duration fields and a time zone.
 */
public abstract class a_2 {
    public abstract b_2 A();

    public abstract b_2 B();

    public abstract d_2 C();

    public abstract b_2 D();

    public abstract d_2 E();

    public abstract b_2 F();

    public abstract b_2 G();

    public abstract d_2 H();

    public abstract a_2 I();

    public abstract a_2 J(DateTimeZone p0);

    public abstract b_2 K();

    public abstract b_2 L();

    public abstract b_2 M();

    public abstract d_2 N();

    public abstract d_2 a();

    public abstract b_2 b();

    public abstract b_2 c();

    public abstract b_2 d();

    public abstract b_2 e();

    public abstract b_2 f();

    public abstract b_2 g();

    public abstract d_2 h();

    public abstract b_2 i();

    public abstract d_2 j();

    public abstract long k(int p0);

    public abstract long l(int p0, int p1, int p2, int p3);

    public abstract DateTimeZone m();

    public abstract b_2 n();

    public abstract d_2 o();

    public abstract b_2 p();

    public abstract b_2 q();

    public abstract d_2 r();

    public abstract d_2 s();

    public abstract b_2 t();

    /**
     * Redeclared abstract so each concrete calendar must supply its own text instead of inheriting
     * Object's.
     */
    @Override
    public abstract String toString();

    public abstract b_2 u();

    public abstract b_2 v();

    public abstract b_2 w();

    public abstract d_2 x();

    public abstract b_2 y();

    public abstract d_2 z();
}
