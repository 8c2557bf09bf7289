/*
 * Lazy whose value is fixed at construction, so isInitialized is always true. toString gives
 * "null" for a null value.
 */
package util.lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable
{
	public final Object value;
	
	public InitializedLazy(Object value)
	{
		this.value = value;
	}
	
	@Override
	public final boolean isInitialized()
	{
		return true;
	}
	
	@Override
	public final Object getValue()
	{
		return value;
	}

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
