/*
 * Contract for per-socket TLS handling: matching sockets, checking platform support, and reading
 * or setting protocols.
 */
package net.selladex;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter
{
	boolean matchesSocket(SSLSocket sslSocket);
	
	boolean isSupportedOnPlatform();
	
	String getSelectedProtocol(SSLSocket sslSocket);
	
	void configureProtocols(SSLSocket sslSocket, String protocol, List protocols);
}
