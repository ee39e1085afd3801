/*
 * Shows the zhaoren layout and makes its root view clickable; a click reads the text of view wb1
 * in the clicked list item, stores it in index.user, then calls gj.tz with "chakanziliao".
 */
package com.un.bbs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

// 找人页面
public class zhaoren extends iActivity {
	public final zhaoren lei = this;
	public final zhaoren 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaoren);
		// This must come after setContentView, because the wiring looks up R.id.zhaoren_v in the
		// inflated layout.
		initViewEvents();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onRootClick(v);
		}
	};

	private void onRootClick(View v) {
		v = sj.lb(v).lbxmst();//取被点击视图所在的列表项
		String user = st.wb(v, R.id.wb1).zf();
		// The text reaches gj.tz only through index.user.
		index.user=user;
		gj.tz("chakanziliao");
	}
	
	private void initViewEvents() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _$activityRef,
			View parentLayout) {
		RelativeLayout v = (RelativeLayout) findViewById(_$activityRef,
				parentLayout, R.id.zhaoren_v);
		v.setOnClickListener(clickListener); // 根节
		__layoutIsLoaded(_$activityRef, parentLayout);
	}
}
