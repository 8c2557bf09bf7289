package net.selladex;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * Only forwards the class to AndroidSocketAdapter. The version field is always 0.
 */
public final class ReflectiveSocketAdapter extends AndroidSocketAdapter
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
