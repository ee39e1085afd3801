package i.runlibrary.app.v;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the page runtime's view wrapper: st is the view. */
public class kj<T extends View> {
	public final T st;

	public kj(T st){
		this.st = st;
	}

	/** Visibility from "gone" or "visible". */
	public void kjd(String k){
		st.setVisibility("gone".equals(k) ? View.GONE : View.VISIBLE);
	}

	/** Top margin in pixels. */
	public void wbjsb(int px){
		((ViewGroup.MarginLayoutParams) st.getLayoutParams()).topMargin = px;
		st.requestLayout();
	}
}
