/*
 * Activity that sets the scale layout in onCreate and then runs the automatic setup hook. The hook
 * only calls __layoutIsLoaded with the activity and a null view.
 */
package com.un.bbs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class scale extends iActivity {
	public final scale lei = this;
	public final scale 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); /* 第一条语句，加载布局文件 */

		setContentView(R.layout.scale);

		_$_viewAutomaticSettingEvent(); /* 加载自动绑定控件事件 */
	}
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {
		__layoutIsLoaded(self, v);
	}

}
