package i.runlibrary.app.v;

import android.widget.ImageView;

/** Stand-in for the page runtime's image view. */
public class tx extends kj<ImageView> {
	public tx(ImageView st){
		super(st);
	}
}
