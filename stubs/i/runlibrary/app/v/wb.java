package i.runlibrary.app.v;

import android.widget.TextView;

/** Stand-in for the page runtime's text view. */
public class wb extends kj<TextView> {
	public wb(TextView st){
		super(st);
	}

	public String zf(){ return st.getText().toString(); }
	public void zf(String s){ st.setText(s); }
}
