package i.runlibrary.app;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import i.app.iActivity;

/** Stand-in for the page runtime's files; "$" in a path is the app's files folder. */
public class wj {
	private final iActivity i;

	public wj(iActivity i){
		this.i = i;
	}

	/** The text of the file, or null when it can't be read. */
	public String dqwb(String lj){
		try {
			return new String(Files.readAllBytes(Paths.get(lj.replace("$", i.ym.getFilesDir() + "/"))), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
