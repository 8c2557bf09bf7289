/*
 * Checks whether an SSL socket is supported and creates a SocketAdapter for it.
 */
package net.selladex;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory
{
	boolean isSupported(SSLSocket sslSocket);
	
	SocketAdapter createAdapter(SSLSocket sslSocket);
}
