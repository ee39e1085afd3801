package com.un.bbs;

/**
 * The forum's address and the network check that the web pages make before they fetch.
 */
public class main {
	/** The forum's address, from the setting main.url; the tests and the start point it at the forum stand-in. */
	public static String url = System.getProperty("main.url");

	/** True when the network is not safe to use: HTTP goes through a proxy. */
	public static boolean network_security(){
		// Any value counts, even an empty one; only an unset property gives null.
		return System.getProperty("http.proxyHost") != null;
	}
}
