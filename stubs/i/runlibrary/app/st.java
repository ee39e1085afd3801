package i.runlibrary.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

/** Stand-in for the page runtime's view lookup: wraps the view with that id in the page, or in v. */
public class st {
	private final iActivity i;

	public st(iActivity i){
		this.i = i;
	}

	private View z(View v, int id){
		return i.findViewById(i.ym, v, id);
	}

	public wb wb(int id){ return wb(null, id); }
	public wb wb(View v, int id){ return new wb((TextView) z(v, id)); }
	public tx tx(View v, int id){ return new tx((ImageView) z(v, id)); }
	public bjk bjk(int id){ return new bjk((EditText) z(null, id)); }
	public xxbj xxbj(int id){ return xxbj(null, id); }
	public xxbj xxbj(View v, int id){ return new xxbj(z(v, id)); }
	public kp kp(View v, int id){ return new kp(z(v, id)); }
	public llq llq(int id){ return new llq((WebView) z(null, id)); }
}
