/*
 * Static wrappers, each making one platform call: enabling TLS session tickets on a socket, saving
 * styleable attribute data for a layout, and setting an audio capture policy.
 */
package net.selladex;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class SslCompat
{
	public static void enableSessionTickets(final SSLSocket socket)
	{
		SSLSockets.setUseSessionTickets(socket, true);
	}
	
	/**
	 * Passes i as the default style attribute with a zero default style resource.
	 * saveStyleableData does the reverse.
	 */
	public static void saveStyleableDataIndexed(CoordinatorLayout layout, Context context, int[] iArr, AttributeSet attributeSet,
												TypedArray typedArray, int i)
	{
		layout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
	}
	
	public static void setCapturePolicy(AudioAttributes.Builder builder, int i)
	{
		builder.setAllowedCapturePolicy(i);
	}
	
	public static void saveStyleableData(CoordinatorLayout layout, Context context, int[] iArr, AttributeSet attributeSet,
										 TypedArray typedArray, int i2)
	{
		// i2 is passed as the default style resource.
		layout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i2);
	}
}
