package i.runlibrary.app;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import i.app.iActivity;

/** Stand-in for the page runtime's status-bar settings of the page. */
public class xt {
	private final iActivity i;
	/** The status bar's height in pixels, read by pm(). */
	public int ztl;

	public xt(iActivity i){
		this.i = i;
	}

	public xt pm(){
		Resources r = i.ym.getResources();
		ztl = r.getDimensionPixelSize(r.getIdentifier("status_bar_height", "dimen", "android"));
		return this;
	}

	/** With ct the page is laid out under a see-through status bar. */
	public void ztl(boolean ct){
		int f = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		View d = i.ym.getWindow().getDecorView();
		d.setSystemUiVisibility(ct ? d.getSystemUiVisibility() | f : d.getSystemUiVisibility() & ~f);
		if (ct) i.ym.getWindow().setStatusBarColor(Color.TRANSPARENT);
	}

	/** Colours the status bar ys; mode 1 gives it dark icons. */
	public void ztl(String ys, int ms){
		Window w = i.ym.getWindow();
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.parseColor(ys));
		if (ms == 1) w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
}
