/*
 * Shows a web page in llq1. onCreate sets the layout and wires the WebView callbacks. Unless
 * main.network_security() is true, it then hands set to a worker thread, which fetches main.url,
 * stores a HYBBS_HEX cookie and posts the load of the sign page. After each page finishes, scripts
 * remove the first element of several CSS classes and call hideBottom(), and xxbj2 is given "gone"
 * at progress 100. The network_security check runs in both __layoutIsLoaded and onCreate.
 */
package com.un.bbs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

public class qiandao extends iActivity {
	public final qiandao lei = this;
	public final qiandao 类 = this;
	
	
	
	/**
	 * Calls the two-argument form with a null view; onCreate uses it after setContentView.
	 */
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); /* 第一条语句，加载布局文件 */

		setContentView(R.layout.qiandao);

		_$_viewAutomaticSettingEvent(); /* 加载自动绑定控件事件 */
		// Returning here keeps the worker thread from starting, so no cookie is fetched and no
		// page is loaded.
		if(main.network_security() == true) {
			gj.gb();
			return;
		}

		// The ztl value is read before ztl(true) and ztl("#ffffff", 1) run, and it is then passed
		// to llq1.wbjsb.
		int ztl = xt.pm().ztl;
		xt.pm().ztl(true);

		xt.pm().ztl("#ffffff", 1);
		i.runlibrary.app.v.llq llq1 = st.llq(R.id.llq1);
		llq1.csh();
		llq1.wbjsb(ztl);
		// set blocks on a network fetch, so it is handed to gj.xc inside a Thread rather than
		// being run in onCreate.
		gj.xc(new Thread(){public void run(){set(llq1);}});
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {

		// An exception from csh is swallowed so the listener wiring below still runs; onCreate
		// calls csh on llq1 again.
		try{
			st.llq(R.id.llq1).csh();
		}
		catch(Exception ex){
		}

		// The same R.id.llq1 view is cast to WebView here, and the clients set on it are what
		// drive handleOnPageFinished and handleProgressChanged.
		WebView llq1 = (WebView) findViewById(self, v, R.id.llq1);

		llq1.setWebViewClient(webViewClient);
		llq1.setWebChromeClient(webChromeClient);


		LinearLayout titleBar = (LinearLayout) findViewById(self, v, R.id.textinput_helper_text);
		/* 事件声明 */
		titleBar.setOnClickListener(clickListener);

		__layoutIsLoaded(self, v);
	}

	

	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleClick(v);
		}
	};




	private void handleClick(View v){
	}



	/**
	 * Also reached from _$_viewAutomaticSettingEvent, so when network_security() is true gj.gb()
	 * runs here before onCreate's own check.
	 */
	@Override public void __layoutIsLoaded(Activity self, View v){
		if(main.network_security() == true){
			gj.gb();
			return;
		}
	}

	
	
	private WebViewClient webViewClient = new WebViewClient(){
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleShouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			handleOnPageFinished(view,url);
		}
	};
	
	private WebChromeClient webChromeClient = new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				handleProgressChanged(view,newProgress);
			}
	};
	
	/**
	 * Returning false lets the WebView load each navigated URL itself.
	 */
	private boolean handleShouldOverrideUrlLoading(WebView view, String url){
		return false;
	}
	
	/**
	 * Runs on every finished page. Each script removes only the first element with its class, and
	 * each loadUrl is a separate script, so one that fails in the page does not stop the later
	 * ones.
	 */
	private void handleOnPageFinished(WebView view, String url){
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('icon-fanhui')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-txt')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-item')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-title')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-center')[0].remove();");
		view.loadUrl("javascript:hideBottom();");
	}
	
	/**
	 * Lower progress values leave xxbj2 untouched; only 100 passes "gone" to it.
	 */
	private void handleProgressChanged(WebView view, int progress){
		if (progress == 100) {
			xxbj xxbj2 = st.xxbj(R.id.xxbj2);
			xxbj2.kjd("gone");
		}
	}
	
	/**
	 * Runs on a worker thread: wl.hq fetches the page synchronously before the cookie is built.
	 * zf.qc takes the text after "HYBBS_HEX=" up to the end, so the cookie becomes
	 * HYBBS_HEX=<rest>. The load is posted to the main thread.
	 */
	public void set(final i.runlibrary.app.v.llq layout){
		String cookieUrl = main.url;
		String cookieText = wl.hq(main.url);
		String _hex = "HYBBS_HEX=";
		String c = zf.qc(cookieText,_hex,null);
		cookie.set(cookieUrl,_hex+c);
		cookie.get(cookieUrl);
		
		// zrwz drives the WebView, and WebView calls belong on the UI thread, so the load goes
		// through gj.jmxc instead of running on this worker thread.
		gj.jmxc(new Runnable(){public void run(){
			layout.zrwz(main.url+"/?plugins/sign.html");}});
	}
}
