package com.norvovio.android.library.models;

/**
 * A width and a height, MDPI values (or a LayoutParams constant such as WRAP_CONTENT).
 */
public class Dimen
{
	private final float _width;
	private final float _height;

	public Dimen(int width, int height)
	{
		this((float) width, (float) height);
	}

	public Dimen(float width, float height)
	{
		_width = width;
		_height = height;
	}

	public float getWidth()
	{
		return _width;
	}

	public float getHeight()
	{
		return _height;
	}
}
