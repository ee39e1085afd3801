package com.un.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import i.runlibrary.app.cookie;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends Luntan {
	/** Waits until w loads a page. */
	private static WebView deng(WebView w) throws InterruptedException {
		// The shadow records loadUrl calls, so this stays null until the page loads something.
		dd(() -> shadowOf(w).getLastLoadedUrl() != null);
		return w;
	}

	/** Opens page ym and waits until its WebView llq loads. */
	private static WebView kai(Class<? extends Activity> ym, int llq) throws InterruptedException {
		return deng(Robolectric.setupActivity(ym).findViewById(llq));
	}

	private void dakai(Class<? extends Activity> ym, int llq, String url) throws InterruptedException {
		WebView w = kai(ym, llq);
		Activity a = (Activity) w.getContext();
		assertEquals(main.url + url, shadowOf(w).getLastLoadedUrl());
		assertEquals("HYBBS_HEX=" + lt.hex, new cookie().get(main.url));
		assertTrue(w.getSettings().getJavaScriptEnabled());
		assertEquals(Color.WHITE, a.getWindow().getStatusBarColor());
		// This is the same system dimension that xt.pm reads.
		int ztl = a.getResources().getDimensionPixelSize(a.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		assertEquals(ztl, ((ViewGroup.MarginLayoutParams) w.getLayoutParams()).topMargin);
	}

	@Test
	public void qiandaoLoadsTheSignPageWithTheForumsCookie() throws Exception {
		dakai(qiandao.class, R.id.llq1, "/?plugins/sign.html");
	}

	@Test
	public void rwuLoadsTheTaskPageWithTheForumsCookie() throws Exception {
		dakai(rwu.class, R.id.llqrw, "/?plugins/task.html");
	}

	@Test
	public void thePagesOpenWhileTheForumIsStillAnswering() throws Exception {
		// This socket has a backlog of one and answers only when the thread below writes, and the
		// five-second timeout keeps accept from hanging.
		try (ServerSocket fw = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			fw.setSoTimeout(5000);
			main.url = "http://127.0.0.1:" + fw.getLocalPort();
			for (Class<? extends Activity> ym : List.of(qiandao.class, rwu.class)) {
				CountDownLatch da = new CountDownLatch(1);
				boolean[] chaoshi = {false};
				Thread t = new Thread(() -> {
					try (Socket k = fw.accept()) {
						// The answer is held back until setupActivity has returned, so if that
						// took more than five seconds, chaoshi marks the page as having waited on
						// the forum.
						chaoshi[0] = !da.await(5, TimeUnit.SECONDS);
						k.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
					} catch (Exception e) {
					}
				});
				t.start();
				Activity a = Robolectric.setupActivity(ym);
				da.countDown();
				t.join();
				assertFalse(ym.getName(), chaoshi[0]);
				deng(a.findViewById(ym == rwu.class ? R.id.llqrw : R.id.llq1));
			}
		}
	}

	@Test
	public void aFinishedPageGetsTheSevenScriptsAndTheOverlayGoesAtOneHundred() throws Exception {
		WebView w = kai(qiandao.class, R.id.llq1);
		Activity a = (Activity) w.getContext();
		List<String> js = new ArrayList<>();
		// This WebView's loadUrl only records the url, so the injected scripts can be counted in
		// their order.
		shadowOf(w).getWebViewClient().onPageFinished(new WebView(a) {
			@Override public void loadUrl(String url) { js.add(url); }
		}, main.url);
		assertEquals(7, js.size());
		assertEquals("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();", js.get(0));
		assertEquals("javascript:document.getElementsByClassName('navbar-center')[0].remove();", js.get(5));
		assertEquals("javascript:hideBottom();", js.get(6));
		View xxbj2 = a.findViewById(R.id.xxbj2);
		// The overlay stays visible at 99 and goes only at 100.
		shadowOf(w).getWebChromeClient().onProgressChanged(w, 99);
		assertEquals(View.VISIBLE, xxbj2.getVisibility());
		shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
		assertEquals(View.GONE, xxbj2.getVisibility());
	}

	@Test
	public void withAProxyThePagesCloseWithoutAsking() {
		System.setProperty("http.proxyHost", "localhost");
		assertTrue(Robolectric.setupActivity(qiandao.class).isFinishing());
		assertTrue(Robolectric.setupActivity(rwu.class).isFinishing());
		assertEquals(0, lt.qqs);
	}

	@Test
	public void rwuCancelsACertificateError() throws Exception {
		WebView w = kai(rwu.class, R.id.llqrw);
		// cancel[0] records a cancel and cancel[1] a proceed; the error itself is passed as null.
		boolean[] cancel = {false, false};
		WebViewClient c = shadowOf(w).getWebViewClient();
		c.onReceivedSslError(w, new SslErrorHandler() {
			@Override public void cancel() { cancel[0] = true; }
			@Override public void proceed() { cancel[1] = true; }
		}, null);
		assertTrue(cancel[0] && !cancel[1]);
	}
}
