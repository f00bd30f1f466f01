// Stand-in for the protocol SDK's WQHandler: the engine's reply handler. A handled message is a
// reply; doFail() reports that the engine gave up.
package com.bravator.sdk.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class WQHandler extends Handler {
	public int iTryTimes;
	public boolean mNetworkInvalid;
	boolean receiveReply;

	public WQHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		receiveReply = true;
	}

	public boolean isReceiveReply() {
		return receiveReply;
	}

	public void doFail() {
		Log.w("WQHandler", "no reply after " + iTryTimes + " tries, network invalid: " + mNetworkInvalid);
	}
}
