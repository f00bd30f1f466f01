/*
 * Checks EngineWatchdogTask against the engine class, whose handlers run on the main looper, so
 * queued sends happen only when a test idles that looper. The first test puts a local UDP server
 * on the engine's address and port. Starting from two tries and not ready, one run opens the
 * socket, marks the engine ready and sets tries to 1. A second run counts to 2, and the server
 * then receives the last message twice. The other tests show a ready engine at two tries giving
 * up, and a received reply clearing the retry state.
 */
package com.bravator.sdk.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineWatchdogTaskTest {
	private final WQSDKEngineThread engine = new WQSDKEngineThread(Looper.getMainLooper());
	private final EngineWatchdogTask watchdog = new EngineWatchdogTask(engine);

	@Test
	public void opensUdpSocketToThisMachineAfterTwoTriesAndResendsUnderTwo() throws Exception {
		try (DatagramSocket server = new DatagramSocket(WQSDKEngineThread.PORT, InetAddress.getByAddress(WQSDKEngineThread.constBytesA))) {
			// A five-second timeout makes receive throw instead of hanging when a resend never
			// arrives.
			server.setSoTimeout(5000);
			// The message's obj holds the bytes that the send handler writes to the socket.
			engine.lastMessage = Message.obtain(null, 0, "hello".getBytes());
			engine.handler.iTryTimes = 2;
			watchdog.run();
			assertTrue(engine.ready);
			assertEquals(1, engine.handler.iTryTimes);
			assertEquals(server.getLocalSocketAddress(), engine.socket.getRemoteSocketAddress());

			watchdog.run();
			assertEquals(2, engine.handler.iTryTimes);
			// Runs the queued send messages; until then nothing has reached the server.
			shadowOf(Looper.getMainLooper()).idle();
			DatagramPacket packet = new DatagramPacket(new byte[16], 16);
			for (int i = 0; i < 2; i++) {
				server.receive(packet);
				assertArrayEquals("hello".getBytes(), Arrays.copyOf(packet.getData(), packet.getLength()));
			}
		} finally {
			// Closes the engine's socket even when an assertion fails.
			if (engine.socket != null) {
				engine.socket.close();
			}
		}
	}

	@Test
	public void givesUpAfterTwoTriesWhileReady() {
		engine.ready = true;
		engine.handler.iTryTimes = 2;
		watchdog.run();
		assertTrue(engine.handler.mNetworkInvalid);
		assertFalse(engine.ready);
		assertEquals(2, engine.handler.iTryTimes);
		// doFail is what logs under this tag, so exactly one give-up is reported.
		assertEquals(1, ShadowLog.getLogsForTag("WQHandler").size());
		engine.socket.close();
	}

	@Test
	public void replyResetsTheRetryState() {
		engine.handler.iTryTimes = 1;
		engine.handler.mNetworkInvalid = true;
		// Handling any message sets receiveReply, which models a reply that arrives before the
		// watchdog runs.
		engine.handler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		watchdog.run();
		assertEquals(0, engine.handler.iTryTimes);
		assertFalse(engine.handler.mNetworkInvalid);
		// The reply flag is cleared too, so the next request starts with no reply counted.
		assertFalse(engine.handler.isReceiveReply());
	}
}
