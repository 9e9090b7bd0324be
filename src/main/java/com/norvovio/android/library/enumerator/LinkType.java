/*
 * Kinds of link target, such as AppStoreLink passed to LinkHlpr.processLink.
 */
package com.norvovio.android.library.enumerator;

public enum LinkType
{
	AppStoreLink, WebViewLink, ProductsViewLink, StoreFrontLink, ContentPage, ProgramGuideLink, HomeLink
}
