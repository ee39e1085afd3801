package i.runlibrary.app.v;

import android.webkit.WebView;

/** Stand-in for the page runtime's browser view. */
public class llq extends kj<WebView> {
	public llq(WebView st){
		super(st);
	}

	/** Sets the browser up, with JavaScript on. */
	public void csh(){ st.getSettings().setJavaScriptEnabled(true); }
	public void zrwz(String url){ st.loadUrl(url); }
}
