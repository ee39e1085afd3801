package i.runlibrary.app;

import android.webkit.CookieManager;

/** Stand-in for the page runtime's cookies: the WebViews' CookieManager. */
public class cookie {
	public void set(String url, String z){ CookieManager.getInstance().setCookie(url, z); }
	public String get(String url){ return CookieManager.getInstance().getCookie(url); }
}
