package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.cookie;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

/**
 * Stand-in for the page runtime's base page (the runtime itself is not to be had): the helpers
 * that pages and list rows call unqualified, and the binding hooks they override.
 */
public class iActivity extends Activity {
	/** The page the helpers act on: this page, or the page that a list row is bound in. */
	public Activity ym = this;
	public final st st = new st(this);
	public final sj sj = new sj(this);
	public final gj gj = new gj(this);
	public final xt xt = new xt(this);
	public final wl wl = new wl();
	public final zf zf = new zf();
	public final wj wj = new wj(this);
	public final cookie cookie = new cookie();

	/** Looks id up in v, or in self when v is null. */
	public View findViewById(Activity self, View v, int id){
		return v == null ? self.findViewById(id) : v.findViewById(id);
	}

	public void _$_viewAutomaticSettingEvent(Activity self, View v){
	}

	public void __layoutIsLoaded(Activity self, View v){
	}
}
