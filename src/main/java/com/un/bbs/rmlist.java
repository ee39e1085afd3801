/*
 * Binds one row of a list backed by sj.lb. When the row loads, the per-item values -1 and -33 to
 * -36 set the xxbj7 badge and four Glide image loads. #[name]# tokens in wb4 are then replaced by
 * scaled mipmap images, and kp8 is set by wb12's text. Tapping xxbj3 stores the row's wb1 text in
 * index.user before gj.tz("chakanziliao"). Tapping list_v parses value -99 into index.tid before
 * gj.tz("tzxq").
 */
package com.un.bbs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class rmlist extends iActivity {
	public final rmlist lei = this;
	public final rmlist 类 = this;
	
	@Override public void __layoutIsLoaded(Activity self, View v){
		
		sj.lb lb = sj.lb(v);
		Object tuid = lb.lbcfsj(-1);
		lb.lbcfsj(-99);
		xxbj badge = st.xxbj(v,R.id.xxbj7);
		// A null or "" tuid passes "gone" to the badge; any other value, such as "12", passes
		// "visible".
		if(zf.dy(tuid,null)==true || zf.dy(tuid,"")==true){
			badge.kjd("gone");
		}
		else{
			badge.kjd("visible");	
		}
		// String.valueOf turns a null value into the text "null", and that text is then what Glide
		// is asked to load.
		final String item_icon_url = String.valueOf(lb.lbcfsj(-33));
		final String item_icon_url2 = String.valueOf(lb.lbcfsj(-34));
		final String item_icon_url3 = String.valueOf(lb.lbcfsj(-35));
		final String item_icon_url4 = String.valueOf(lb.lbcfsj(-36));
		ImageView iv1 = (ImageView) v.findViewById(R.id.tx1);
		ImageView iv2 = (ImageView) v.findViewById(R.id.tx2);
		ImageView iv3 = (ImageView) v.findViewById(R.id.tx3);
		ImageView iv4 = (ImageView) v.findViewById(R.id.tx4);
		Glide.with(self).load(item_icon_url).into(iv1);
		Glide.with(self).load(item_icon_url2).into(iv2);
		Glide.with(self).load(item_icon_url3).into(iv3);
		Glide.with(self).load(item_icon_url4).into(iv4);
		
		wb wb4 = st.wb(v, R.id.wb4);
		// The regex runs only when wb4's text contains "#[". The lazy pattern stops at the nearest
		// "]#", so "a#[x]#b#[y]#" yields two tokens, #[x]# and #[y]#.
		if(zf.cz(wb4.zf(),"#[") == true) {
	    SpannableString ss2 = new SpannableString(wb4.zf());
			String patt = "(\\#\\[[\\w\\W]*?\\]\\#)";
			Pattern r = Pattern.compile(patt);
			Matcher m = r.matcher(wb4.zf());
			while (m.find()) {
				String token = m.group(0);
				String name = zf.qc(token,"#[","]#");

				Resources res = self.getResources();
				// getIdentifier returns 0 for an unknown name, and decodeResource then returns
				// null, so that token stays as text.
				int resID=res.getIdentifier(name, "mipmap",self.getPackageName());
				Bitmap bitmap = BitmapFactory.decodeResource(res,resID);
				if (bitmap == null) continue;
				
				
				// Every image is scaled to 55 by 55 pixels whatever its aspect ratio: a 110 by 55
				// bitmap gets factors 0.5 and 1.0.
				int width = bitmap.getWidth();//原始宽度 
				int height = bitmap.getHeight();//原始高度 
				Matrix matrix = new Matrix();//矩阵
				float scaleWidth = ((float) 55/ width);
				float scaleHeight = ((float) 55/ height);
				matrix.postScale(scaleWidth, scaleHeight); //调整为需要的大小
				Bitmap scaledBitmap  = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
				// Group 1 spans the whole token, markers included, so the image covers #[x]# on
				// screen while the underlying text stays the same.
				ss2.setSpan(new ImageSpan(self, scaledBitmap), m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			wb4.st.setText(ss2);
		}

		wb wb12 = st.wb(v, R.id.wb12);
		String s12 = wb12.zf();
		// An empty or null wb12 text passes "gone" to kp8; any other text passes "visible".
		if (zf.dy(s12,"")==true || zf.dy(s12,null)==true){
			st.kp(v, R.id.kp8).kjd("gone");
		}else{
			st.kp(v, R.id.kp8).kjd("visible");
		}
	}
	
	private void _$_viewAutomaticSettingEvent(){ _$_viewAutomaticSettingEvent(this,null);}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View v) {
		LinearLayout xxbj3 = (LinearLayout) findViewById(self, v, R.id.xxbj3);
		/* 事件声明 */
		xxbj3.setOnClickListener(userClickListener);


		LinearLayout list_v = (LinearLayout) findViewById(self, v, R.id.list_v);
		/* 事件声明 */
		list_v.setOnClickListener(itemClickListener);

		__layoutIsLoaded(self, v);
	}
	

	private View.OnClickListener itemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleItemClick(v);
		}
	};

	private View.OnClickListener userClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			handleUserClick(v);
		}
	};

	private void handleUserClick(View v){
		// The row view from sj.lb(v).lbxmst() supplies wb1, because v is only the tapped xxbj3.
		View v2 = sj.lb(v).lbxmst();
		index.user = st.wb(v2, R.id.wb1).zf();
		gj.tz("chakanziliao");
	}

	private void handleItemClick(View v){
		// Value -99 must be a decimal integer. Integer.parseInt throws on anything else, including
		// the "null" that String.valueOf makes from a null value.
		index.tid = Integer.parseInt(String.valueOf(sj.lb(v).lbcfsj(-99)));
		gj.tz("tzxq");
	}

}
