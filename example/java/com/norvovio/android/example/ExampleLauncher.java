/*
 * Runs the example as a Robolectric test: it builds and sets up HomeAct under ExampleApp, drains
 * the main looper, and prints the action bar title and each drawer group with its indented child
 * titles. It then opens the drawer, steps its animation to the end, and draws the whole window
 * into a PNG file.
 */
package com.norvovio.android.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.norvovio.android.library.R;
import com.norvovio.android.library.models.ReturnObject;
import com.norvovio.android.library.models.settings.Row;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the example in its host, Robolectric on SDK 35: the example's Application, its home
 * screen created, resumed and drawn. Prints the action bar title and the drawer, and saves the
 * screen with the drawer open as target/example-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleLauncher
{
	@Test
	public void run() throws Exception
	{
		HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
		// Runs the tasks that setup posted to the main looper, so the drawer and the title are in
		// place before they are read.
		ShadowLooper.idleMainLooper();

		System.out.println("Action bar title: " + home.getActionBar().getTitle());
		// The library's drawer adapter hands out ReturnObject groups and Row children, which the
		// casts below rely on.
		ExpandableListAdapter drawer = ((ExpandableListView) home.findViewById(R.id.left_drawer)).getExpandableListAdapter();
		for (int g = 0; g < drawer.getGroupCount(); g++)
		{
			System.out.println(((ReturnObject) drawer.getGroup(g)).Value1);
			for (int c = 0; c < drawer.getChildrenCount(g); c++)
			{
				System.out.println("    " + ((Row) drawer.getChild(g, c)).getTitle());
			}
		}

		DrawerLayout layout = home.findViewById(R.id.drawer_layout);
		// Opens the drawer from the end edge, the same edge that isDrawerOpen checks at the end.
		layout.openDrawer(Gravity.END);
		// Twenty steps of 50 ms advance the looper by one second in all, and computeScroll moves
		// the drawer on each step so it ends fully open.
		for (int i = 0; i < 20; i++)
		{
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			layout.computeScroll();
		}

		View screen = home.getWindow().getDecorView();
		// The decor view is the whole window, action bar included, so the bitmap matches the
		// screen set by the qualifiers.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// When the basedir property is set, the file goes under it; otherwise it goes under the
		// working directory.
		File png = new File(System.getProperty("basedir", "."), "target/example-screen.png");
		// Creates the target folder if it is missing, since FileOutputStream does not create
		// folders.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png))
		{
			// PNG is lossless, so the quality value of 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Drawer open: " + layout.isDrawerOpen(Gravity.END) + ", screen saved to " + png.getPath());
	}
}
