/*
 * A TimerTask that, on each run, checks whether the engine thread's handler has received a reply
 * and, if not, resends a copy of lastMessage through sendHandler, counting tries in
 * handler.iTryTimes. After two unanswered tries it changes state. When not ready, it opens a UDP
 * socket to a fixed address and port, then sets ready. When ready and the network is not yet
 * marked invalid, it reopens the socket, marks the network invalid, clears ready and calls doFail.
 * A received reply resets the engine thread through initialState.
 */
package com.bravator.sdk.protocol;

import android.os.Message;

import com.bravator.sdk.protocol.socket.WQSocketFactory;

import java.net.InetAddress;
import java.util.TimerTask;

/**
 * 引擎看门狗任务
 * 
 */
final class EngineWatchdogTask extends TimerTask {
	/** 引擎线程引用 */
	private WQSDKEngineThread engineThread;

	EngineWatchdogTask(WQSDKEngineThread engineThread) {
		super();
		this.engineThread = engineThread;
	}

	@Override
	public final void run() {
		try {
			if (!this.engineThread.handler.isReceiveReply()) {
				if ((!this.engineThread.ready)
						&& (this.engineThread.handler.iTryTimes == 2)) {
					try {
						this.engineThread.socket = WQSocketFactory.getSocket("udp",
								InetAddress
										.getByAddress(WQSDKEngineThread.constBytesA),
								23925);
					} catch (Exception e) {
						this.engineThread.socket = null;
					}
					this.engineThread.ready = true;
					// Resetting the count lets the check below resend lastMessage in this same
					// run, so the new socket gets its first try at once.
					this.engineThread.handler.iTryTimes = 0;
				} else if ((this.engineThread.ready)
						&& (this.engineThread.handler.iTryTimes == 2)
						&& (!this.engineThread.handler.mNetworkInvalid)) {
					try {
						this.engineThread.openSocket();
					} catch (Exception e) {
						this.engineThread.socket = null;
					}
					this.engineThread.handler.mNetworkInvalid = true;
					this.engineThread.ready = false;
					this.engineThread.handler.doFail();
					// Returning here skips the resend below once failure has been reported.
					return;
				}

				if (this.engineThread.handler.iTryTimes < 2) {
					Message message = this.engineThread.sendHandler
							.obtainMessage();
					// A sent Message cannot be enqueued again, so each resend sends a fresh
					// message copied from lastMessage.
					message.copyFrom(this.engineThread.lastMessage);
					this.engineThread.sendHandler.sendMessage(message);
					this.engineThread.handler.iTryTimes += 1;
				}
			} else {
				this.engineThread.initialState();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
