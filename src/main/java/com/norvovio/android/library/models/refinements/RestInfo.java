package com.norvovio.android.library.models.refinements;

/**
 * How to ask for a breadcrumb's products again: its refinement.
 */
public class RestInfo
{
	private final String _refinement;

	public RestInfo(String refinement)
	{
		_refinement = refinement;
	}

	public String getRefinement()
	{
		return _refinement;
	}
}
