package com.norvovio.android.library.models.settings;

/**
 * One menu row of a settings section: its title, its type (what a click opens), a URL and a
 * navigation (refinement) value.
 */
public class Row
{
	private final String _title;
	private final String _type;
	private final String _url;
	private final String _nav;

	public Row(String title, String type, String url, String nav)
	{
		_title = title;
		_type = type;
		_url = url;
		_nav = nav;
	}

	public String getTitle()
	{
		return _title;
	}

	public String getType()
	{
		return _type;
	}

	public String getUrl()
	{
		return _url;
	}

	public String getNav()
	{
		return _nav;
	}
}
