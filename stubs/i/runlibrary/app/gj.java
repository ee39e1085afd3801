package i.runlibrary.app;

import android.content.Intent;
import android.widget.Toast;

import i.app.iActivity;

/** Stand-in for the page runtime's tools; each acts on the page that the helper's owner is in. */
public class gj {
	private final iActivity i;

	public gj(iActivity i){
		this.i = i;
	}

	/** Closes the page. */
	public void gb(){ i.ym.finish(); }
	/** Runs r on the UI thread. */
	public void jmxc(Runnable r){ i.ym.runOnUiThread(r); }
	public void xc(Thread t){ t.start(); }
	public void ts(String s){ Toast.makeText(i.ym, s, Toast.LENGTH_SHORT).show(); }
	/** Opens the page of the app named ym. */
	public void tz(String ym){
		i.ym.startActivity(new Intent().setClassName(i.ym, i.ym.getPackageName() + "." + ym));
	}
}
