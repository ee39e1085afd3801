package i.runlibrary.app.v;

import android.view.View;

/** Stand-in for the page runtime's linear layout. */
public class xxbj extends kj<View> {
	public xxbj(View st){
		super(st);
	}
}
