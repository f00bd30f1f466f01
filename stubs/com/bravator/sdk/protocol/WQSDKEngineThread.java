// Stand-in for the protocol SDK's engine thread: the state that EngineWatchdogTask drives. Its
// sendHandler sends a message's bytes (obj) on the UDP socket to the server at constBytesA.
package com.bravator.sdk.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bravator.sdk.protocol.socket.WQSocketFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class WQSDKEngineThread {
	/** The server's address: this machine. */
	static byte[] constBytesA = { 127, 0, 0, 1 };
	static final int PORT = 23925;

	final WQHandler handler;
	final Handler sendHandler;
	boolean ready;
	DatagramSocket socket;
	Message lastMessage;

	WQSDKEngineThread(Looper looper) {
		handler = new WQHandler(looper);
		sendHandler = new Handler(looper) {
			@Override
			public void handleMessage(Message msg) {
				byte[] bytes = (byte[]) msg.obj;
				try {
					if (socket != null) {
						socket.send(new DatagramPacket(bytes, bytes.length));
					}
				} catch (IOException e) {
					Log.w("WQSDKEngineThread", "send failed", e);
				}
			}
		};
	}

	void openSocket() throws IOException {
		socket = WQSocketFactory.getSocket("udp", InetAddress.getByAddress(constBytesA), PORT);
	}

	/** Clears the retry state for the next request. */
	void initialState() {
		handler.receiveReply = false;
		handler.iTryTimes = 0;
		handler.mNetworkInvalid = false;
	}
}
