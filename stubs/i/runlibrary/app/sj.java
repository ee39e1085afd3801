package i.runlibrary.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import i.app.iActivity;

/** Stand-in for the page runtime's list data. */
public class sj {
	private final iActivity i;

	public sj(iActivity i){
		this.i = i;
	}

	/** The list row that holds v; v's topmost view when it is in no list. */
	public lb lb(View v){
		while (!(v.getTag() instanceof Map) && v.getParent() instanceof View) v = (View) v.getParent();
		return new lb(v);
	}

	/**
	 * Adds to the list lb a row of the layout bj: the views with xm's positive keys as ids show
	 * their values, the negative keys stay hidden for lbcfsj, and the row class named like the
	 * layout is bound on the row for the page.
	 */
	public View tjxm(ViewGroup lb, int bj, Map<Integer, Object> xm){
		Activity ym = i.ym;
		View h = LayoutInflater.from(ym).inflate(bj, lb, false);
		for (Map.Entry<Integer, Object> e : xm.entrySet())
			if (e.getKey() > 0) ((TextView) h.findViewById(e.getKey())).setText(String.valueOf(e.getValue()));
		h.setTag(xm);
		lb.addView(h);
		try {
			iActivity l = (iActivity) Class.forName(ym.getPackageName() + "." + ym.getResources().getResourceEntryName(bj)).newInstance();
			l.ym = ym;
			l._$_viewAutomaticSettingEvent(ym, h);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return h;
	}

	/** Stand-in for the page runtime's list row. */
	public static class lb {
		private final View xm;

		public lb(View xm){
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
}
