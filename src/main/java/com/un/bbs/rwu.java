/*
 * Shows a web page in llqrw. onCreate sets the layout and wires the WebView callbacks. Unless
 * main.network_security() is true, it hands set to a worker thread, which fetches main.url, stores
 * a HYBBS_HEX cookie and posts the load of the task page. Each finished page gets scripts that
 * remove the first element of several CSS classes and call hideBottom(). xxbj2 is given "gone" at
 * progress 100. Loads that hit an SSL error are cancelled.
 */
package com.un.bbs;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.xxbj;

public class rwu extends iActivity {
	public final rwu lei = this;
	public final rwu 类 = this;
	
	
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); /* 第一条语句，加载布局文件 */

		setContentView(R.layout.rwu);

		_$_viewAutomaticSettingEvent(); /* 加载自动绑定控件事件 */
		// Returning here keeps the worker thread from starting. __layoutIsLoaded, already run
		// through the setup hook, makes the same check.
		if(main.network_security() == true) {
			gj.gb();
			return;
		}


	// The ztl value is read before ztl(true) and ztl("#ffffff", 1) change the state, and it is
	// then passed to llqrw's wbjsb.
	int ztl = xt.pm().ztl;
		xt.pm().ztl(true);



			st.llq(R.id.llqrw)
			.wbjsb(ztl);

		xt.pm().ztl("#ffffff", 1);
		i.runlibrary.app.v.llq ll = st.llq(R.id.llqrw);
		// set blocks on a network fetch, so it is handed to gj.xc inside a Thread.
		gj.xc(new Thread(){public void run(){set(ll);}});

	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {

        // An exception from csh is swallowed so the WebView clients and the click listener below
        // still get set.
        try{
		    st.llq(R.id.llqrw).csh();
        }
        catch(Exception ex){
        }

        WebView llq1 = (WebView) findViewById(self, v, R.id.llqrw);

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
	 * Also called from _$_viewAutomaticSettingEvent, so it runs before the rest of onCreate.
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
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handleSslError(view,handler,error);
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
	 * Runs on every finished page. Each script removes only the first element of its class, and
	 * separate loadUrl calls keep one failing script from stopping the others.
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
	 * Only progress 100 passes "gone" to xxbj2; lower values leave it as it is.
	 */
	private void handleProgressChanged(WebView view, int progress){
		if (progress == 100) {
			xxbj xxbj2 = st.xxbj(R.id.xxbj2);
			xxbj2.kjd("gone");
		}
	}
	
	/**
	 * Every SSL error, whatever its kind, ends with cancel; proceed is never called, so such a
	 * page does not load.
	 */
	private void handleSslError(WebView view, SslErrorHandler handler,
			SslError error){
		/* 证书错误时拒绝加载网页 */
		handler.cancel();
	}
	
	/**
	 * Runs on a worker thread, as the fetch is synchronous. The cookie must be set before the
	 * page load, which is posted to the main thread.
	 */
	public void set(final i.runlibrary.app.v.llq layout){
		String cookieUrl = main.url;//加载的地址
		String cookieText = wl.hq(main.url);//获取cookie信息
		String _hex = "HYBBS_HEX=";//key
		String c = zf.qc(cookieText,_hex,null);//匹配cookie信息获取新的cookie信息
		cookie.set(cookieUrl,_hex+c);//设置cookie

		cookie.get(cookieUrl);
		
		// zrwz drives the WebView, which must be used from the UI thread, so the load is posted
		// through gj.jmxc from this worker thread.
		gj.jmxc(new Runnable(){public void run(){
			layout.zrwz(main.url+"/?plugins/task.html");}});
	}
}
