/*
 * Each test runs tasks directly and compares the listener calls they make, recorded in order as
 * words. A received ad reports success unless it is null or of type None. A refresh reports
 * success only with a current frame and status 0. A reset reports a failed refresh here and
 * nothing once it has expired. A missing listener is skipped, and a listener that throws has its
 * exception logged under TinmooSDK instead of passed up.
 */
package com.ixtavia.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** AdReceiveTask, RefreshedAdTask and AdResetTask, heard through the AdView's listener. */
@RunWith(RobolectricTestRunner.class)
public class AdTasksTest {
	private final StringBuilder heard = new StringBuilder();
	private AdView adView;

	@Before
	public void listen() {
		adView = new AdView(RuntimeEnvironment.getApplication());
		// Every callback appends its own word, so the string shows both which calls came and their
		// order.
		adView.adListener = new AdListener() {
			public void onReceiveAd(AdView view) {
				heard.append("received ");
			}

			public void onFailedToReceiveAd(AdView view) {
				heard.append("failed ");
			}

			public void onReceiveRefreshedAd(AdView view) {
				heard.append("refreshed ");
			}

			public void onFailedToReceiveRefreshedAd(AdView view) {
				heard.append("refreshFailed ");
			}
		};
	}

	private static Ad ad(AdType type) {
		Ad ad = new Ad();
		ad.setType(type);
		return ad;
	}

	@Test
	public void receiveTaskFailsOnNoAdOrTypeNone() {
		new AdReceiveTask(adView, ad(AdType.Banner)).run();
		new AdReceiveTask(adView, ad(AdType.None)).run();
		new AdReceiveTask(adView, null).run();
		assertEquals("received failed failed ", heard.toString());
	}

	@Test
	public void refreshedTaskNeedsAnAdAndStatusZero() {
		// There is no current frame yet, so even status 0 fails.
		new RefreshedAdTask(adView, 0).run();
		adView.currentFrame = new AdFrame(adView.getContext());
		// A frame is set, but status 1 still fails; only the next call, with status 0, succeeds.
		new RefreshedAdTask(adView, 1).run();
		new RefreshedAdTask(adView, 0).run();
		assertEquals("refreshFailed refreshFailed refreshed ", heard.toString());
	}

	@Test
	public void noListenerIsSkippedAndOneThatThrowsIsLogged() {
		adView.adListener = null;
		// Must not throw when there is no listener.
		new AdReceiveTask(adView, null).run();
		// A proxy listener whose every method throws; neither task call below may let that
		// exception escape.
		adView.adListener = (AdListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AdListener.class }, (proxy, method, args) -> {
					throw new IllegalStateException(method.getName());
				});
		new AdReceiveTask(adView, ad(AdType.Text)).run();
		new RefreshedAdTask(adView, 0).run();
		String logged = ShadowLog.getLogsForTag("TinmooSDK").toString();
		assertTrue(logged, logged.contains("onReceiveAd") && logged.contains("onFailedToReceiveRefreshAd"));
	}

	@Test
	public void resetTaskRefreshesUnlessExpired() {
		AdResetTask reset = new AdResetTask(adView);
		// With no current frame, the reset's refresh is reported as failed.
		reset.run();
		reset.expired = true;
		reset.run();
		assertEquals("refreshFailed ", heard.toString());
	}
}
