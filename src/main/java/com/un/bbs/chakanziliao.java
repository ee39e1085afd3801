/*
 * Shows the profile layout with index.user, set by the row that was tapped, in its wb1 text.
 */
package com.un.bbs;

import android.os.Bundle;

import i.app.iActivity;

/**
 * Profile page of index.user.
 */
public class chakanziliao extends iActivity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chakanziliao);
		st.wb(R.id.wb1).zf(index.user);
	}
}
