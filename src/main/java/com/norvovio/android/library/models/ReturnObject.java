package com.norvovio.android.library.models;

/**
 * A drawer header: its name, its icon resource (0 for none) and whether it is active.
 */
public class ReturnObject {
	public String Value1;
	public int Value03;
	public boolean Value04;
}
