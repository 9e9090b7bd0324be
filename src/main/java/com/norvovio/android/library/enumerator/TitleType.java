package com.norvovio.android.library.enumerator;

/**
 * Where a products screen takes its header title from.
 */
public enum TitleType
{
	SuppliedTitle, NoTitle
}
