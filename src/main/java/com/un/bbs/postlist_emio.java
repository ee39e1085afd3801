/*
 * Binds one list item view. When the automatic setup hook runs, it sets a click listener on the
 * bitch_v container and then calls __layoutIsLoaded. __layoutIsLoaded parses wb1's text as a
 * resource id and gives it to tx1. A tap decodes that same id into a Bitmap and passes it to
 * Expression.rt, together with wb2's text and the text and cursor position of tzxq.edit.
 */
package com.un.bbs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class postlist_emio extends iActivity {
	public final postlist_emio lei = this;
	public final postlist_emio 类 = this;
	
	/**
	 * wb1's text must be a decimal integer such as "123"; Integer.parseInt throws
	 * NumberFormatException on "" or on any other non-numeric text.
	 */
	@Override public void __layoutIsLoaded(Activity self, View v){
		wb wb1 = st.wb(v,R.id.wb1);
		tx tx1 = st.tx(v,R.id.tx1);
		tx1.st.setImageResource(Integer.parseInt(wb1.zf()));
	}
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {

		TextView wb1 = (TextView) findViewById(self, v, R.id.wb1);

		RelativeLayout bitch_v = (RelativeLayout) findViewById(self, v, R.id.bitch_v);
		bitch_v.setOnClickListener(clickListener);

		__layoutIsLoaded(self, v); /* 布局文件加载完成时__layoutIsLoaded函数会被调用 */
	}

	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleItemClick(v);
		}
	};

	/**
	 * wb1 and wb2 are looked up from the clicked view v, so v must be the container that holds
	 * them. tzxq.edit must already be set before a tap, because its text and selection start are
	 * read here.
	 */
	private void handleItemClick(View v){
		wb wb2 = st.wb(v,R.id.wb2);
		wb wb1 = st.wb(v,R.id.wb1);
		Resources res =v.getContext().getResources();
		EditText edit = tzxq.edit;
		Bitmap bitmap = BitmapFactory.decodeResource(res, Integer.parseInt(wb1.zf()));
		Expression expression = new Expression();
		expression.rt(v.getContext(), wb2.zf(), bitmap, edit, edit.getText().toString(), edit.getSelectionStart());
	}

}
