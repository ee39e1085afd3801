/*
 * Activity whose automatic setup hook looks up the xxbj6 LinearLayout and then calls
 * __layoutIsLoaded with the same self and view.
 */
package com.un.bbs;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class qxxr extends iActivity {
	public final qxxr lei = this;
	public final qxxr 类 = this;
	
	
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {
		LinearLayout xxbj6 = (LinearLayout) findViewById(self, v, R.id.xxbj6);

		__layoutIsLoaded(self, v);
	}
	
}
