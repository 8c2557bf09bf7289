/*
 * Exposes the coroutine suspension marker as a shared constant.
 */
package util.lazy;

public abstract class LazyDefaults
{
	public static final Fe.a_2 suspended;

	static {
		Ae.o_2.a_2 instance = Ae.o_2.w;
		suspended = Fe.a_2.COROUTINE_SUSPENDED;
	}
}
