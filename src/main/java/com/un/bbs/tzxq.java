package com.un.bbs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import i.app.iActivity;

/**
 * Post page: the reply editor and its emoji panel, a postlist_emio row for each emoji named in
 * R.array.emio.
 */
public class tzxq extends iActivity {
	/** The reply editor that the emoji rows insert into. */
	public static EditText edit;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzxq);
		// This is static so emoji rows bound outside this page can reach the editor; each new tzxq
		// replaces it.
		edit = findViewById(R.id.bjk1);
		ViewGroup lb1 = findViewById(R.id.lb1);
		for (String bq : getResources().getStringArray(R.array.emio)) {
			Map<Integer, Object> xm = new HashMap<>();
			// getIdentifier gives 0 when no mipmap has that name.
			xm.put(R.id.wb1, getResources().getIdentifier(bq, "mipmap", getPackageName()));
			// This is the token that tapping the row inserts: "e1" gives "#[e1]#".
			xm.put(R.id.wb2, "#[" + bq + "]#");
			sj.tjxm(lb1, R.layout.postlist_emio, xm);
		}
	}
}
