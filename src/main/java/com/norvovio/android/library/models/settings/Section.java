package com.norvovio.android.library.models.settings;

import java.util.ArrayList;

/**
 * A settings section: the rows of one menu, in order.
 */
public class Section
{
	private final ArrayList<Row> _rows = new ArrayList<Row>();

	public Section()
	{
	}

	public ArrayList<Row> getRows()
	{
		return _rows;
	}
}
