// Stand-in for the protocol SDK's WQSocketFactory: makes the engine's UDP socket.
package com.bravator.sdk.protocol.socket;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class WQSocketFactory {
	/** "udp": a DatagramSocket connected to address:port. */
	public static DatagramSocket getSocket(String type, InetAddress address, int port) throws IOException {
		if (!"udp".equals(type)) {
			throw new IOException("unknown socket type " + type);
		}
		DatagramSocket socket = new DatagramSocket();
		socket.connect(address, port);
		return socket;
	}
}
