package com.un.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import i.runlibrary.app.cookie;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends Luntan {
	private void dakai(Class<? extends Activity> ym, int llq, String url) {
		Activity a = Robolectric.setupActivity(ym);
		WebView w = a.findViewById(llq);
		assertEquals(main.url + url, shadowOf(w).getLastLoadedUrl());
		assertEquals("HYBBS_HEX=" + lt.hex, new cookie().get(main.url));
		assertTrue(w.getSettings().getJavaScriptEnabled());
		assertEquals(Color.WHITE, a.getWindow().getStatusBarColor());
		int ztl = a.getResources().getDimensionPixelSize(a.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		assertEquals(ztl, ((ViewGroup.MarginLayoutParams) w.getLayoutParams()).topMargin);
	}

	@Test
	public void qiandaoLoadsTheSignPageWithTheForumsCookie() {
		dakai(qiandao.class, R.id.llq1, "/?plugins/sign.html");
	}

	@Test
	public void rwuLoadsTheTaskPageWithTheForumsCookie() {
		dakai(rwu.class, R.id.llqrw, "/?plugins/task.html");
	}

	@Test
	public void aFinishedPageGetsTheSevenScriptsAndTheOverlayGoesAtOneHundred() {
		Activity a = Robolectric.setupActivity(qiandao.class);
		WebView w = a.findViewById(R.id.llq1);
		List<String> js = new ArrayList<>();
		shadowOf(w).getWebViewClient().onPageFinished(new WebView(a) {
			@Override public void loadUrl(String url) { js.add(url); }
		}, main.url);
		assertEquals(7, js.size());
		assertEquals("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();", js.get(0));
		assertEquals("javascript:document.getElementsByClassName('navbar-center')[0].remove();", js.get(5));
		assertEquals("javascript:hideBottom();", js.get(6));
		View xxbj2 = a.findViewById(R.id.xxbj2);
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
	public void rwuCancelsACertificateError() {
		WebView w = Robolectric.setupActivity(rwu.class).findViewById(R.id.llqrw);
		boolean[] cancel = {false, false};
		WebViewClient c = shadowOf(w).getWebViewClient();
		c.onReceivedSslError(w, new SslErrorHandler() {
			@Override public void cancel() { cancel[0] = true; }
			@Override public void proceed() { cancel[1] = true; }
		}, null);
		assertTrue(cancel[0] && !cancel[1]);
	}
}
