package com.un.bbs;

/**
 * What the list rows hand on to the page they open: the user whose profile and the thread
 * whose post to show.
 */
public class index {
	/**
	 * These are static: the row sets them just before it opens the page, so the last tap wins.
	 */
	public static String user;
	public static int tid;
}
