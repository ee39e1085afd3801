package i.runlibrary.app.v;

import android.view.View;

/** Stand-in for the page runtime's card. */
public class kp extends kj<View> {
	public kp(View st){
		super(st);
	}
}
