package i.runlibrary.app;

import android.view.View;

import java.util.Map;

/** Stand-in for the page runtime's list row. */
public class sj$lb {
	private final View xm;

	public sj$lb(View xm){
		this.xm = xm;
	}

	/** The row's value k; the negative keys are its hidden columns. */
	public Object lbcfsj(int k){
		return ((Map<?, ?>) xm.getTag()).get(k);
	}

	public View lbxmst(){
		return xm;
	}
}
