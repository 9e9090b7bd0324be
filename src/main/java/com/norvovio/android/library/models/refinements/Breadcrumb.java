package com.norvovio.android.library.models.refinements;

/**
 * One step of a search's refinement path: its name, its parent's name (e.g. "Brand"), its
 * position in the path (from 1) and the refinement that leads back to it.
 */
public class Breadcrumb
{
	private final String _name;
	private final String _parentName;
	private final int _postion;
	private final RestInfo _restInfo;

	public Breadcrumb(String name, String parentName, int postion, RestInfo restInfo)
	{
		_name = name;
		_parentName = parentName;
		_postion = postion;
		_restInfo = restInfo;
	}

	public String getName()
	{
		return _name;
	}

	public String getParentName()
	{
		return _parentName;
	}

	public int getPostion()
	{
		return _postion;
	}

	public RestInfo getRestInfo()
	{
		return _restInfo;
	}
}
