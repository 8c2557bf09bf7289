package net.selladex;

import Af.g_2;

/**
 * Only forwards the class to g_2. The version field is always 0.
 */
public final class ReflectiveSocketAdapter extends g_2
{
	public static final int version;

	static {
		version = 0;
	}
	
	public ReflectiveSocketAdapter(Class cls)
	{
		super(cls);
	}
}
