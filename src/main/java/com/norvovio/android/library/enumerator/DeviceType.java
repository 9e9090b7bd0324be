/*
 * Phone or tablet, as HSNShop.getDeviceType picks by smallest screen width.
 */
package com.norvovio.android.library.enumerator;

public enum DeviceType
{
	Phone, Tablet
}
