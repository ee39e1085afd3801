/*
 * On open, it reads the user from $user.txt and queries /api/user.html on a worker thread. The
 * renzheng field of the response's data.data object is then shown in wb3. Tapping xxbj7 sends
 * bjk1's text and the user to /renzhen.php, with wb4 showing a pending text meanwhile. A reply
 * containing "已提交申请" leads to a gj.ts message and gj.gb(); any other reply restores wb4. Tapping
 * tx1 calls gj.gb().
 */
package com.un.bbs;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;

public class renzhen extends iActivity {
	public final renzhen lei = this;
	public final renzhen 类 = this;
	
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); /* 第一条语句，加载布局文件 */

		setContentView(R.layout.renzhen);

		_$_viewAutomaticSettingEvent(); /* 加载自动绑定控件事件 */
		// The ztl value is read before ztl("#ffffffff",1) runs, and it is then handed to the
		// xxbj's wbjsb.
		final int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff",1);
		st.xxbj(R.id.textinput_helper_text)
		.wbjsb(ztl);
		// user is read once here and captured as final so the worker thread can use it.
		final String user =  wj.dqwb("$user.txt");
   gj.xc(new Thread(){
		@Override public void run(){

			final String UA = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
			// user comes from $user.txt and is percent-encoded into the query.
			String ss = main.url+"/api/user.html"+"/multipart/form-data?user="+Uri.encode(user)+"&type=index";
			// Both timeout arguments are 20000. The call blocks, which is why the whole request
			// sits inside the Thread given to gj.xc.
			String html = wl.hq(ss,null,"utf-8",null,true,UA,20000,20000,null);
			zf.json json1 = zf.json(html);
			// The response must nest as {"data":{"data":{"renzheng":...}}}; the "data" key is read
			// twice to reach the inner object.
			Object data = json1.hq(json1.json, "data");
			data = json1.hq(data, "data");
			final Object renzheng = json1.hq(data, "renzheng");
			// When zf.dy(renzheng,"0") is true, wb3 gets the fixed text. Otherwise the value goes
			// through String.valueOf, so a null renzheng would show as "我的认证：null".
			if(zf.dy(renzheng,"0") == true) {
				gj.jmxc(new Runnable(){
					@Override public void run(){
					st.wb(R.id.wb3).zf("我的认证：暂无认证");
					}});
			}
			else{
				gj.jmxc(new Runnable(){
					@Override public void run(){
					st.wb(R.id.wb3).zf("我的认证："+String.valueOf(renzheng));}});
			}

		}});//线程结束
		
	}
	

	private View.OnClickListener closeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleCloseClick(v);
		}
	};

	

	private View.OnClickListener submitClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleSubmitClick(v);
		}
	};

	private void handleCloseClick(View v){
		gj.gb();
	}
	/**
	 * name and user are read at tap time, before the worker starts. On failure, wb4 is reset to
	 * "提交申请" so the request can be sent again.
	 */
	private void handleSubmitClick(View v){
		final String name =  st.bjk(R.id.bjk1).zf();
		final String user =  wj.dqwb("$user.txt");
		gj.jmxc(new Runnable(){public void run(){st.wb(R.id.wb4).zf("申请中……");}});
		gj.xc(new Thread(){
			public void run(){
				// name and user are percent-encoded into the query.
				String ss = main.url+"/renzhen.php?user="+Uri.encode(user)+"&rzname="+Uri.encode(name);
				final String UA = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
			
				String html = wl.hq(ss,null,"utf-8",null,true,UA,20000,20000,null);
				// The result of zf.cz(html,"已提交申请") alone picks the branch; both branches touch
				// views, so both go through gj.jmxc.
				if(zf.cz(html,"已提交申请")) {
					gj.jmxc(new Runnable(){public void run(){gj.ts("申请已提交，请耐心等待审核");gj.gb();}});
				}
				else{
					gj.jmxc(new Runnable(){public void run(){gj.ts("申请提交失败！");st.wb(R.id.wb4).zf("提交申请");}});
				}

			}});
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {
		ImageView tx1 = (ImageView) findViewById(self, v, R.id.tx1);
		/* 事件声明 */
		tx1.setOnClickListener(closeClickListener);


		LinearLayout xxbj7 = (LinearLayout) findViewById(self, v, R.id.xxbj7);
		/* 事件声明 */
		xxbj7.setOnClickListener(submitClickListener);

		__layoutIsLoaded(self, v);
	}
	
}
