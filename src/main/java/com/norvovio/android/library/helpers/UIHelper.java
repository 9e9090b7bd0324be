/*
 * Holds static UI helpers: one locks an activity to a landscape orientation chosen from its
 * current rotation and screen dimensions, and the rest fill a navigation drawer. drawerBuildData
 * appends eight header items to a list. It then fills a map keyed by the same header labels with
 * child sections loaded from settings, using phone or tablet setting names depending on the device
 * type. A header finds its children only if its label in the list matches a map key.
 */
package com.norvovio.android.library.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.R;
import com.norvovio.android.library.enumerator.DeviceType;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.models.ReturnObject;
import com.norvovio.android.library.models.settings.Section;

import java.util.HashMap;
import java.util.List;

public class UIHelper
{
	/**
	 * Always requests a landscape variant and never portrait. Whether it picks normal or reverse
	 * landscape depends on the current rotation and on whether the screen's natural orientation is
	 * portrait.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void setScreenOrientation(Activity act)
	{
		final int rotation = act.getWindowManager().getDefaultDisplay().getRotation();
		
		final DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);

		final int width = dm.widthPixels;
		final int height = dm.heightPixels;
	
		// True when the natural orientation is portrait: upright or flipped, the display is taller
		// than wide, and turned a quarter, it is wider than tall.
		if (
				(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width 
				|| 
				(rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)
		{
			switch (rotation)
			{
				case Surface.ROTATION_0:
				case Surface.ROTATION_90:
				case Surface.ROTATION_180:
			
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
				
				// For a portrait-natural screen, only a rotation of 270 maps to reverse landscape.
				case Surface.ROTATION_270:
					
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					
					break;
		
				default:
					
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					
					break;			
			}
		}
		else
		{
			// Natural-landscape screens reach here; for them a rotation of 180 is upside-down
			// landscape, so it maps to reverse landscape.
			switch (rotation)
			{
				case Surface.ROTATION_0:
				case Surface.ROTATION_270:
				case Surface.ROTATION_90:
			
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
					
				case Surface.ROTATION_180:

					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					
					break;
				
				default:
					
					act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					
					break;
			}
		}
	}

	/**
	 * Packs a drawer header: the label goes in Value1, the drawable id in Value03 (0 for ABOUT and
	 * CLOSE APP), and the active flag in Value04.
	 */
	private static ReturnObject putData(String name, Integer icon, boolean isActive)
	{
		ReturnObject item = new ReturnObject();
		item.Value1 = name;
		item.Value03 = icon;
		item.Value04 = isActive;
		return item;
	}
	
	public static void drawerBuildData(List<ReturnObject> menuOptions, HashMap<String, Section> menuOptionsChild, Context context)
	{	
		// Adding data header
		menuOptions.add(UIHelper.putData("SHOP", R.drawable.shop_icon, true));
		menuOptions.add(UIHelper.putData("WATCH", R.drawable.watch_icon, true));
		menuOptions.add(UIHelper.putData("ARCADE", R.drawable.play_icon, true));
		menuOptions.add(UIHelper.putData("BAG", R.drawable.mobile_bag_icon, true));
		menuOptions.add(UIHelper.putData("ACCOUNT", R.drawable.mobile_profile_icon_active, true));
		menuOptions.add(UIHelper.putData("HELP", R.drawable.help, true));
		menuOptions.add(UIHelper.putData("ABOUT", 0, true));
		menuOptions.add(UIHelper.putData("CLOSE APP", 0, true));
		
		// The child map is filled after the headers, and any device type other than Phone gets the
		// tablet sections.
		if (HSNShop.getDeviceType() == DeviceType.Phone)
		{
			drawerBuildChildDataPhone(menuOptionsChild, context);
		}
		else
		{
			drawerBuildChildDataTablet(menuOptionsChild, context);
		}
	}
	
	/**
	 * Overwrites existing entries for the same eight keys. BAG and CLOSE APP share one empty
	 * Section instance, so they show no children.
	 */
	public static void drawerBuildChildDataPhone(HashMap<String, Section> menuOptionsChild, Context context)
	{
		final Section phoneShop = HSNSettings.getSection("AndroidPhone_Shop_5_8_0", true);
		final Section phoneWatch = HSNSettings.getSection("AndroidPhoneWatchMenu", true);
		final Section phoneArcade = HSNSettings.getSection("AndroidPhoneArcadeMenu", true);
		final Section phoneAccount = HSNSettings.getSection("AndroidAccountMenu", true);
		final Section phoneHelp = HSNSettings.getSection("AndroidPhoneHelpMenu", true);
		final Section about = HSNSettings.getSectionAbout(context);
		final Section empty = new Section();
		
		menuOptionsChild.put("SHOP", phoneShop);
		menuOptionsChild.put("WATCH", phoneWatch);
		menuOptionsChild.put("ARCADE", phoneArcade);
		menuOptionsChild.put("BAG", empty);		
		menuOptionsChild.put("ACCOUNT", phoneAccount);
		menuOptionsChild.put("HELP", phoneHelp);
		menuOptionsChild.put("ABOUT", about);
		menuOptionsChild.put("CLOSE APP", empty);
	}
	
	/**
	 * Mirrors the phone variant with tablet setting names; the account setting name and the about
	 * section are the same on both.
	 */
	public static void drawerBuildChildDataTablet(HashMap<String, Section> menuOptionsChild, Context context)
	{
		final Section tabletShop = HSNSettings.getSection("AndroidTablet_Departments_5_8_0", true);
		final Section tabletWatch = HSNSettings.getSection("AndroidTabletWatchMenu", true);
		final Section tabletArcade = HSNSettings.getSection("AndroidTabletArcadeMenu", true);
		final Section tabletAccount = HSNSettings.getSection("AndroidAccountMenu", true);
		final Section tabletHelp = HSNSettings.getSection("AndroidTabletHelpMenu", true);
		final Section about = HSNSettings.getSectionAbout(context);
		final Section empty = new Section();
		
		menuOptionsChild.put("SHOP", tabletShop);
		menuOptionsChild.put("WATCH", tabletWatch);
		menuOptionsChild.put("ARCADE", tabletArcade);
		menuOptionsChild.put("BAG", empty);		
		menuOptionsChild.put("ACCOUNT", tabletAccount);
		menuOptionsChild.put("HELP", tabletHelp);
		menuOptionsChild.put("ABOUT", about);
		menuOptionsChild.put("CLOSE APP", empty);
	}
}
