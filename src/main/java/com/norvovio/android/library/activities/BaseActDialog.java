/*
 * Gives every screen that extends it the same base activity: action bar setup, an end-side
 * navigation drawer built from settings sections, network and push checks on resume, and tracking
 * of menu clicks. The lifecycle order matters. onCreate either finishes a home activity that was
 * asked to close, or builds the ActionBarHelper. onPostCreate then finds the drawer views, and the
 * subclass's attachViews runs once, from onCreateOptionsMenu, onNewIntent or directly for floating
 * windows. Each onResume starts an AsyncTask that calls the subclass hooks afterResumeAsyncTasks
 * on a worker thread and afterResumeUITasks on the UI thread. onPause and onResume bracket the
 * application's transition timer, which decides whether the push prompt runs.
 */
package com.norvovio.android.library.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.widget.ExpandableListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.R;
import com.norvovio.android.library.activities.shared.NoConnectionAct;
import com.norvovio.android.library.adapters.drawer.ExpandableListAdapter;
import com.norvovio.android.library.constants.Actions;
import com.norvovio.android.library.enumerator.DeviceType;
import com.norvovio.android.library.enumerator.LinkType;
import com.norvovio.android.library.enumerator.SortType;
import com.norvovio.android.library.helpers.CoreMetricsHlpr;
import com.norvovio.android.library.helpers.IntentHlpr;
import com.norvovio.android.library.helpers.ReviewPromptHlpr;
import com.norvovio.android.library.helpers.UIHelper;
import com.norvovio.android.library.helpers.UpgradeHelper;
import com.norvovio.android.library.helpers.act.HSNAct;
import com.norvovio.android.library.helpers.api.ActionBarHelper;
import com.norvovio.android.library.helpers.api.GenHlpr;
import com.norvovio.android.library.helpers.api.VideoHlpr;
import com.norvovio.android.library.helpers.cookie.HSNCookie;
import com.norvovio.android.library.helpers.favs.HSNFavs;
import com.norvovio.android.library.helpers.image.HSNImageHlpr;
import com.norvovio.android.library.helpers.link.LinkHlpr;
import com.norvovio.android.library.helpers.log.HSNLog;
import com.norvovio.android.library.helpers.network.HSNNetwork;
import com.norvovio.android.library.helpers.prefs.HSNPrefs;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.helpers.prefs.HSNPrefsRefinement;
import com.norvovio.android.library.helpers.push.PushHlpr;
import com.norvovio.android.library.helpers.screen.HSNScreen;
import com.norvovio.android.library.helpers.search.HSNSearch;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.intents.PageLayoutIntentHelper;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.interfaces.BaseActListener;
import com.norvovio.android.library.interfaces.DialogListener;
import com.norvovio.android.library.interfaces.ErrorCallback;
import com.norvovio.android.library.models.ReturnObject;
import com.norvovio.android.library.models.settings.Row;
import com.norvovio.android.library.models.settings.Section;
import com.norvovio.android.library.widgets.api.ErrorDialog;
import com.norvovio.android.library.widgets.api.HSNDialog;
import com.norvovio.android.library.widgets.popups.HSNAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActDialog extends SherlockActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener,
		DialogListener, BaseActListener {
	private static final String LOG_TAG = "BaseActivity";
	/**
	 * Substring that a changed preference key must contain to count as an environment change in
	 * onSharedPreferenceChanged.
	 */
	private static final String PREF_CONTAINS_ENV = "::ENV::";
	/*********************************
	 * variables
	 ********************************/
	private ErrorDialog _errorDialog = null;
	private boolean _isActivityRunning = false;
	/**
	 * Set by the first matching environment preference change and cleared in onResume after the
	 * alert check, so repeated key changes between resumes update the action bar only once.
	 */
	private boolean _prefChanged = false;
	/**
	 * Reset to 0 in onCreate and incremented on each onResume that is not closing the app, so a
	 * value of 1 means the first resume since this instance was created; checkUpgrade and
	 * checkReviewPrompt rely on that.
	 */
	private int _resumeCount = 0;
	private ActionBarHelper _actionBarHlpr = null;	
	/**
	 * True only while a home activity is finishing because closeApp sent it the close flag;
	 * onResume then skips all of its work.
	 */
	private boolean _closeApp = false;
	/**
	 * Guards attachViews so it runs once, whichever of onCreate, onCreateOptionsMenu or
	 * onNewIntent reaches it first.
	 */
	private boolean _viewsAttached = false;
	private DrawerLayout _drawerLayout;
	private ExpandableListView _drawerList;
	private ExpandableListAdapter _adapter;
	/**
	 * Group rows and child sections for the drawer adapter, refilled by UIHelper.drawerBuildData
	 * each time the adapter is rebuilt.
	 */
	private List<ReturnObject> _menuOptions;
	private HashMap<String, Section> _menuOptionsChild;

	/** Returns the number of time(s) that have resumed an Activity. */
	protected int getResumeCount() {
		return _resumeCount;
	}

	protected boolean areViewsAttached() {
		return _viewsAttached;
	}

	public ActionBarHelper getActionBarHelper() {
		return _actionBarHlpr;
	}

	/*********************************
	 * listeners
	 ********************************/
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Reacts only after the user has visited the preferences screen, only for keys containing
		// the environment marker, and only once until onResume clears the flag.
		if (HSNPrefs.getBeenToPrefs() && key.contains(PREF_CONTAINS_ENV)
				&& !_prefChanged) {
			_prefChanged = true;
			if (_actionBarHlpr != null) {
				_actionBarHlpr.updateDisplaySettings();
			}
		}
	}
	
	/**
	 * Takes the provided Intent and converts the intent to bundled arguments.
	 * 
	 * @param intent
	 *            Gets the intent to be converted to a bundle.
	 * @return the Bundle with the provided Intent parameters.
	 */
	protected static Bundle intentToFragmentArguments(Intent intent) {
		// Never returns null: a null intent gives an empty Bundle.
		Bundle arguments = new Bundle();
		if (intent == null) {
			return arguments;
		}

		final Uri data = intent.getData();
		if (data != null) {
			// The data URI is stored under "_uri" so that fragmentArgumentsToIntent can restore it
			// as intent data.
			arguments.putParcelable("_uri", data);
		}

		final Bundle extras = intent.getExtras();
		if (extras != null) {
			// putAll runs after the URI is stored, so an extra that is itself named "_uri" would
			// replace the stored data URI.
			arguments.putAll(intent.getExtras());
		}

		return arguments;
	}

	/**
	 * Put everything that was in the Bundle into Intent
	 * 
	 * @param arguments
	 * @return the intent from the parameters in the provided bundle
	 */
	public static Intent fragmentArgumentsToIntent(Bundle arguments) {
		// Reverses intentToFragmentArguments: the "_uri" entry becomes the intent data and is then
		// removed from the extras, so it does not appear twice.
		Intent intent = new Intent();
		if (arguments == null) {
			return intent;
		}

		final Uri data = arguments.getParcelable("_uri");
		if (data != null) {
			intent.setData(data);
		}

		intent.putExtras(arguments);
		intent.removeExtra("_uri");
		return intent;
	}

	/**
	 * Is called by the system when an activity that is already running is
	 * brought forward again rather than a new one be started. It could be via a
	 * new notification or manually by hitting on the app icon from the device.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity may never have reached onCreateOptionsMenu, so views are attached here
		// before the new intent is handled.
		if (!_viewsAttached) {
			attachViews();
			_viewsAttached = true;
		}
		// setIntent comes before the hook, so getIntent() inside onHandleNewIntent already returns
		// the new intent.
		setIntent(intent);
		onHandleNewIntent(intent);
	}

	/**
	 * Empty hook that subclasses override to react to an intent delivered to a running instance.
	 */
	protected void onHandleNewIntent(Intent intent) {

	}

	/**
	 * Adjusts the screen height for the action bar before the subclass attaches views. For
	 * floating windows the helper passed here is null.
	 */
	private void handleAttachingViews() {
		if (!_viewsAttached) {
			HSNScreen.updateHeightForActionbar(_actionBarHlpr);
			attachViews();
			_viewsAttached = true;
		}
	}

	/**
	 * Final, so every subclass gets the same menu setup, and attachViews for non-dialog screens is
	 * deferred until the menu exists. Returning true keeps the menu shown.
	 */
	public final boolean onCreateOptionsMenu(Menu menu) {
		if (_actionBarHlpr != null) {
			_actionBarHlpr.setupActionBar(getSupportMenuInflater(), menu);
			_actionBarHlpr.handleSearchOnConfigChanged();
			setSearchHint();
		}
		handleAttachingViews();
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		HSNScreen.onConfigurationChanged();
		// Invalidating makes the framework call onCreateOptionsMenu again, which rebuilds the
		// action bar and restores search state for the new configuration.
		invalidateOptionsMenu();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the subclass's onCreate has set its content view, so findViewById can locate
		// the drawer layout.
		drawerSetup();
	}

	protected boolean getIsCloseApp() {
		return _closeApp;
	}

	/**
	 * Dialog-style screens, whose theme gives them a floating window, get no action bar helper.
	 */
	protected boolean getIsDialog() {
		return getWindow().isFloating();
	}

	/*********************************
	 * OnCreate
	 ********************************/
	/**
	 * Creates what is initially needs for the life of the app.
	 * 
	 * @param savedInstanceState
	 *            represents the activity's previously frozen state, if there
	 *            was one
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// closeApp restarts the home activity with INTENT_BOOLEAN_CLOSE_APP; only when this
		// instance is that home class does the flag make it finish, and with it the task that
		// CLEAR_TOP emptied.
		if ((this.getClass() == ((HSNShopApp2) getApplicationContext())
				.getAppNewActivityListener2().getHomeAct())
				&& getIntent().getBooleanExtra(
						"INTENT_BOOLEAN_CLOSE_APP", false)) {
			_closeApp = true;
			finish();
		} else {
			HSNScreen.checkForLockScreenOrientation();

			// Non-floating screens build the action bar helper here and attach views later from
			// onCreateOptionsMenu; floating ones have no helper and attach views right away.
			if (!getIsDialog()){
				_actionBarHlpr = ActionBarHelper.newInstance(this,
					getSupportActionBar());
			} else {
				handleAttachingViews();
			}
		}
		
		// Runs in both branches, so even a closing home activity registers as a preference
		// listener.
		_resumeCount = 0;
		HSNPrefs.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Called after onRestoreInstanceState(Bundle), onRestart(), or onPause(),
	 * for your activity to start interacting with the user. This is a good
	 * place to begin animations, open exclusive-access devices (such as the
	 * camera), etc.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Both views are null on layouts without a drawer; otherwise the drawer is closed so a
		// returning user sees the screen content.
		if(_drawerLayout != null && _drawerList != null){
			_drawerLayout.closeDrawer(_drawerList);
		}
		// keep the soft keyboard hidden when the screen is shown
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		if (!_closeApp) {
			// The session timeout runs before the resume count and running flag change, and none
			// of it runs while closing.
			HSNAct.handleSessionCountTimeout(null);
			setSearchOverride();
			_resumeCount++;
			_isActivityRunning = true;
			if (!HSNNetwork.hasNetwork()) {
				// Without a network the rest of the resume work is skipped, including the async
				// task and the upgrade and review checks.
				startActivity(new Intent(this, NoConnectionAct.class));
			} else {
				// A subclass that overrides enviromentChanged to return true has handled the
				// environment change itself; otherwise the user is told the content could not be
				// refreshed.
				if (_prefChanged && !enviromentChanged()) {
					new HSNAlert(
							true,
							this,
							"Enviroment Change",
							"Not able to refresh content for enviroment change. The api/url call was provided containing the enviroment. Please press \"Back\"");
				}
				_prefChanged = false;
				// With readAgain false, default preference values are written only when defaults
				// have not been applied before, so user choices are kept.
				PreferenceManager.setDefaultValues(getApplicationContext(),
						R.xml.hsn_preferences, false);
				HSNShopApp2 myApp = (HSNShopApp2)this.getApplication();
	    		// wasInBackground reflects the transition timer started in onPause; the push check
	    		// runs only when returning from the background, and stopping the timer afterwards
	    		// resets that state.
	    		if (myApp.wasInBackground()){
					checkPush();
	    		}
	    		myApp.stopActivityTransitionTimer();

	    		new BaseActAfterResumeTask().execute(this);
			}
		}
	}
	
	/**
	 * Rounds to the nearest pixel: at density 1.5, 10 dips gives 10 × 1.5 + 0.5 = 15.5, truncated
	 * to 15; 11 dips gives 17.
	 */
	public int GetPixelFromDips(float dips) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}
	
	
	/*********************************
	 * Drawer
	 ********************************/
	private void drawerSetup() {
        // Layouts without R.id.drawer_layout leave _drawerLayout null, and every later drawer call
        // checks for that.
        _drawerLayout = findViewById(R.id.drawer_layout);
        if (_drawerLayout != null) {
        	drawerList();
            _drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Clearing focus when the drawer opens stops a focused field behind it, such
                    // as search, from keeping input.
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }

	/**
	 * Rebuilds the menu data from scratch on each call, which is how drawerAboutActions refreshes
	 * the push toggle row.
	 */
	private void drawerSetListAdapter() {
		drawerBuildData();
		_adapter = new ExpandableListAdapter(this, _menuOptions,
				_menuOptionsChild);
		_drawerList.setAdapter(_adapter);
	}

	private void drawerList() {
		_drawerList = findViewById(R.id.left_drawer);
		if (_drawerList != null) {
			drawerSetListAdapter();
			_drawerList
					.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

						@Override
						public boolean onGroupClick(
								ExpandableListView parent, View v,
								int groupPosition, long id) {
							
							//groups without children act on the group click itself
							if(groupPosition == Actions.NAVDRAWER_BAG){									
									drawerItemSelected(groupPosition, 0);
							} else 
								if(groupPosition == Actions.NAVDRAWER_EXIT){
								//close app
								closeApp();
							}
							return false;
						}
					});
			_drawerList
					.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						public boolean onChildClick(ExpandableListView parent,
								View v, int groupPosition, int childPosition,
								long id) {
							// The child position becomes the row index inside the section chosen
							// for that group.
							drawerItemSelected(groupPosition, childPosition);
							return false;
						}
					});
		}
	}

	private void drawerBuildData() {
		_menuOptions = new ArrayList<ReturnObject>();
		_menuOptionsChild = new HashMap<String, Section>();
		UIHelper.drawerBuildData(_menuOptions, _menuOptionsChild, this);
	}

	/**
	 * groupPosition is matched against the Actions.NAVDRAWER_* constants. Each content group
	 * closes the drawer and picks the phone or tablet section. ProcessSection then opens the row
	 * at childPosition and records the click under the group's label.
	 */
	private void drawerItemSelected(int groupPosition, int childPosition) {

		Section section;
		
		switch (groupPosition) {
		case Actions.NAVDRAWER_SHOP:
			// Shop
			_drawerLayout.closeDrawer(Gravity.END);
			if(HSNShop.getDeviceType() == DeviceType.Phone){
				section = HSNSettings.getPhoneShop(true);
			} else {
				section = HSNSettings.getTabletDepartments(true);
			}
			
			ProcessSection(section, childPosition, "Shop");

			break;
		case Actions.NAVDRAWER_WATCH:
			// Watch
			_drawerLayout.closeDrawer(_drawerList);
			if(HSNShop.getDeviceType() == DeviceType.Phone){
				section = HSNSettings.getPhoneWatch(true);
			} else {
				section = HSNSettings.getTabletWatch(true);
			}
			
			ProcessSection(section, childPosition, "Watch");

			
			
			break;
		case Actions.NAVDRAWER_ARCADE:
			// Arcade
			_drawerLayout.closeDrawer(Gravity.END);
			
			if(HSNShop.getDeviceType() == DeviceType.Phone){
				section = HSNSettings.getPhoneArcade(true);
			} else {
				section = HSNSettings.getTabletArcade(true);
			}
			
			ProcessSection(section, childPosition, "Arcade");

			

			break;
		case Actions.NAVDRAWER_BAG:
			// Cart
			_drawerLayout.closeDrawer(Gravity.END);

			// The bag is opened directly as a web view link instead of going through a settings
			// section.
			LinkHlpr.processLink(this, LinkType.WebViewLink, false,
					IntentHlpr.getBagWebViewIntent());
			break;
		case Actions.NAVDRAWER_ACCOUNT:
			// Account
			_drawerLayout.closeDrawer(Gravity.END);
			
			section = HSNSettings.getAccount(true);

			ProcessSection(section, childPosition, "Account");

			
			break;
		case Actions.NAVDRAWER_HELP:
			// Help
			_drawerLayout.closeDrawer(Gravity.END);
			
			if(HSNShop.getDeviceType() == DeviceType.Phone){
				section = HSNSettings.getPhoneHelp(true);
			} else {
				section = HSNSettings.getTabletHelp(true);
			}
			
			ProcessSection(section, childPosition, "Help");

			break;
		case Actions.NAVDRAWER_ABOUT:
			// About
			_drawerLayout.closeDrawer(Gravity.END);

			drawerAboutActions(childPosition);

			break;
		case Actions.NAVDRAWER_EXIT:
			// Close app
			_drawerLayout.closeDrawer(Gravity.END);
			closeApp();
			break;

		}
	}
	
	private void drawerAboutActions(int position){
		
		// The About click is recorded for every child, before the specific action is tracked.
		String cm_re = "Menu-_-About-_-NA";
		handleCoreMetricsManualLinkClick(this,
				"About", "(null)",
				"http://m.store.example", "http://m.store.example",
				"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
		
		// Child 1 toggles the stored push choice, unregistering or checking registration to match.
		// The adapter is then rebuilt so the drawer shows the new state.
		if(position == 1){
			cm_re = "Menu-_-About-_-Push";
			handleCoreMetricsManualLinkClick(this,
					"Push", "(null)",
					"http://m.store.example", "http://m.store.example",
					"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
			
			if(HSNPrefsPush.getPushUserWants()){
				HSNPrefsPush.setPushUserNotWants();
				PushHlpr.unRegister();
			} else {
				HSNPrefsPush.setPushUserWants();
				PushHlpr.checkRegistration();
			} 
			
			drawerSetListAdapter();
		} else if(position == 2){
			// Clearing happens only after the user confirms; the tracking call below still records
			// that the dialog was shown, whatever the answer.
			new HSNAlert(true,true, this, "Clear Search History",
					"Are you sure you want to clear your search history?", "Yes", "No",
					new HSNAlert.HSNAlertCallBack() {
						public void alertOkClick() {
							// The mode flags must match the ones the suggestions provider was
							// configured with, or the helper rejects the combination.
							new SearchRecentSuggestions(BaseActDialog.this,
									HSNSearch.getSearchSuggestionProviderAuthority(),
									SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
											| SearchRecentSuggestionsProvider.DATABASE_MODE_2LINES)
									.clearHistory();
						}

						@Override
						public void alertCancelClick() {

						}
					});
			cm_re = "Menu-_-About-_-ClearSearchHistory";
			handleCoreMetricsManualLinkClick(this,
					"ClearSearchHistory", "(null)",
					"http://m.store.example", "http://m.store.example",
					"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
		}
	}

	/*
	 * 1. Needs to be overridden for screen that might handle search key down
	 * event itself. The device menu button triggers the search event dialog.So
	 * for that reason if a screen has a search and it wants to control itself
	 * without the search dialog popping open you would override this. 2. This
	 * is the 'default location' to handle searchRedirectAct to allow for fragment/activity
	 * change and then off search.
	 */
	protected void setSearchOverride() {
		// Default behaviour clears any pending search redirect on each resume; screens that handle
		// search themselves override this.
		HSNSearch.clearSearchRedirectAct();
	}

	/**
	 * Subclasses return true once they have reloaded for a changed environment, which suppresses
	 * the alert in onResume.
	 */
	protected boolean enviromentChanged() {
		return false;
	}
	
	/*********************************
	 * Push Methods
	 ********************************/
	private void checkPush(){
		
		// Runs only when push is enabled for the app. A user not yet asked gets the prompt; one
		// who already agreed has registration checked again.
		if(PushHlpr.isEnabled()){
			
			if(!HSNPrefsPush.getIsPushPrompted()){
				//show pop up
				new HSNAlert(true,true,this, "Enable Push Notifications","Would you like to receive Push Notifications?\n\nYou can always enable/disable push from the 'About' menu.","Don't enable Push Notifications","Enable Push Notifications",new HSNAlert.HSNAlertCallBack() {
			    			@Override
			    			public void alertOkClick() {
			    				// alertOkClick stores a refusal and alertCancelClick stores
			    				// consent and enables push; both mark the prompt as shown so it is
			    				// not repeated.
			    				HSNPrefsPush.setPushPrompted();
			    				HSNPrefsPush.setPushUserNotWants();
			    			}

			    			@Override
			    			public void alertCancelClick() {
			    				HSNPrefsPush.setPushPrompted();
			    				HSNPrefsPush.setPushUserWants();
			    				enablePush();
			    			}
		    			});
			} else {
				if(HSNPrefsPush.getPushUserWants()){
					enablePush();
				}
			}
		} //end of pushnotifications.isEnabled
	}
	
	private void enablePush(){
		
		// Registration is attempted only when Play services report SUCCESS; otherwise
		// checkPlayServices has already shown an alert or finished the screen.
		if (checkPlayServices()) {
			PushHlpr.checkRegistration();
		}
	}
	
	/**
	 * Verifies the proper version of Google Play Services exists on the device.
	 * 
	 **/
	private boolean checkPlayServices() {
		boolean ret = false;
		// Returns true only for SUCCESS. A user-recoverable code shows an alert offering Google's
		// resolution intent and returns false; any other code logs an error and finishes this
		// activity.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
			if (ConnectionResult.SUCCESS == resultCode) {
				ret = true;  
			}else {
				if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
					new HSNAlert(true,true,this, "Get Google Play services","Push Notification won't run without Google Play services, which are missin from your device.","Continue without Push Notifications","Get Google Play service",new HSNAlert.HSNAlertCallBack() {
		    			@Override
		    			public void alertOkClick() {
		    				HSNPrefsPush.setPushPrompted();
		    			}

		    			@Override
		    			public void alertCancelClick() {
		    				try
		    				{
			    				// Request code 0 is passed to the error intent; if it was
			    				// cancelled before sending, the exception is swallowed and nothing
			    				// else happens.
			    				PendingIntent pendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(resultCode, BaseActDialog.this, 0);
			    	            pendingIntent.send();
		    				} catch (PendingIntent.CanceledException e) 
		    				{
		    					
		    				}
		    			}
		    		}); 
				} else {
					HSNLog.logErrorMessage2(LOG_TAG,
						"This device is not supported by Google Play Services!");
					finish();
				}
			}
		return ret;
	}

	/**
	 * Hook run on the AsyncTask worker thread after each network-available resume; overrides must
	 * not touch views.
	 */
	protected void afterResumeAsyncTasks() {
	}

	private void checkUpgrade() {
		// Only the first resume of the home activity checks for an upgrade, so it runs once per
		// home instance and not on every return.
		if ((_resumeCount == 1)
				&& ((HSNShopApp2) getApplicationContext())
						.getAppNewActivityListener2().getHomeAct() == this
						.getClass()) {
			new UpgradeHelper(this, new UpgradeHelper.Listener() {

				// Both cancelling a required upgrade and leaving for the market finish this
				// activity; declining an optional version does nothing.
				public void onUpgradeCancel() {
					// If they dont update (minimum version required) and press
					// cancel just close app.
					finish();
				}

				public void onNewVerCancel() {
				}

				public void onGotoMarket() {
					finish();
				}
			});
		}
	}

	private void checkReviewPrompt() {
		if ((_resumeCount == 1)
				&& ((HSNShopApp2) getApplicationContext())
						.getAppNewActivityListener2().getHomeAct() == this
						.getClass()) {

			// The review prompt flag is cleared right after the prompt is created, so it is shown
			// at most once per setting of the flag.
			if (HSNShop.getReviewPromptAtStart()) {
				new ReviewPromptHlpr(BaseActDialog.this,
						getLayoutInflater());
				HSNShop.clearReviewPromptAtStart();
			}
		}
	}

	/**
	 * Hook run on the UI thread after the background work and the upgrade and review checks.
	 */
	protected void afterResumeUITasks() {

	}

	/*********************************
	 * onPause
	 ********************************/
	/**
	 * Called when the system is about to start resuming a previous activity. An
	 * established place to commit unsaved changes to persistent data (saving
	 * state) so want it to happen quickly.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		_isActivityRunning = false;

		// Stops cookie syncing while paused; it assumes CookieSyncManager was already set up
		// elsewhere, since getInstance is called without creating it here.
		CookieSyncManager.getInstance().stopSync();

		HSNImageHlpr.onPause();
		HSNSettings.onPause();
		HSNCookie.onPause();
		HSNFavs.onPause();
		
		((HSNShopApp2)this.getApplication()).startActivityTransitionTimer();
	}
	
	/*********************************
	 * onDestroy
	 ********************************/
	/**
	 * Called before the activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		_isActivityRunning = false;
	}

	/*********************************
	 * dialogs
	 ********************************/

	public void showDataErrorDialog(String description) {
		showDataErrorDialog(null, description);
	}

	public void handleNetworkError() {
		startActivity(new Intent(this, NoConnectionAct.class));
	}
	
	/**
	 * While an error dialog is on screen, further calls are ignored, including their callbacks.
	 * The description is inserted into HTML text, and a null callback just dismisses the dialog.
	 */
	public void showDataErrorDialog(final ErrorCallback errorCallback,
			String description) {
		if (_errorDialog == null || !_errorDialog.isShowing()) {
			_errorDialog = ErrorDialog
					.newInstance(this, Html
							.fromHtml(String
									.format("Not able to retrieve all needed data for %s<br /><br />Tap to try again.<br />Press back key to cancel.",
											description)),
							new ErrorDialog.ErrorListener() {

								public void onBackPressed(HSNDialog dialog) {
									dialog.dismiss();
									if (errorCallback != null)
										errorCallback.onCancel();
								}

								public void onTextTab(HSNDialog dialog) {
									dialog.dismiss();
									if (errorCallback != null)
										errorCallback.onTryAgain();
								}

							},true);

		}
	}

	public boolean getIsActRunning() {
		return _isActivityRunning;
	}

	/**
	 * This needs to be included in each Activity class that need default search
	 * capability
	 * 
	 * @return true, the search having been started here
	 */
	@Override
	public boolean onSearchRequested() {
		// Closes the drawer before the search UI opens, then returns true to report that the
		// search was started.
		if (_drawerLayout != null && _drawerList != null) {
			_drawerLayout.closeDrawer(_drawerList);
		}
		startSearch(null, false, null, false);
		return true;
	}
	
	public void setSearchHint(){
		if (_actionBarHlpr != null) {
			_actionBarHlpr.setSearchHint();
		}
	}

	/**
	 * Returns true in every case, so both action bar items count as handled, after collapsing any
	 * open search view.
	 */
	private boolean optionMenuHandled() {

		if (_actionBarHlpr != null) {
			// Close the search view if we come back
			_actionBarHlpr.clearSearchView();
		}

		return true;
	}

	/*********************************
	 * coremetric methods
	 ********************************/

	private void handleCoreMetricsManualLinkClick(Context ctx, String pi,
			String nm, String ul, String rl, String hr, String cm_re) {
		// Thin wrapper so all menu tracking goes through one call with the same argument order.
		CoreMetricsHlpr.recordCoreMetricsManualLink(ctx, pi, nm, ul, rl, hr,
				cm_re);
	}

	/*********************************
	 * drawer
	 ********************************/
	private boolean ProcessSection(Section section, int itemClickedIndex, String cmValue) {
		// Returns true when the section has at least one row, even if the row type matches no
		// branch. itemClickedIndex must be below the row count, or get throws
		// IndexOutOfBoundsException.
		if (section != null) {
			ArrayList<Row> rows = section.getRows();
			if (rows != null && rows.size() > 0) {

				Row row = rows.get(itemClickedIndex);
				if (row != null) {
					String type = row.getType();

					// Types are compared case-insensitively. WebView and ContentPage rows use the
					// row URL, ProductList and Store rows use its nav value, and the rest open
					// fixed destinations.
					if (type.equalsIgnoreCase("WebView")) {
						LinkHlpr.processLink(
								this,
								LinkType.WebViewLink,
								true,
								IntentHlpr.getWebViewIntent(row.getUrl(),
										false));
					} else if (type.equalsIgnoreCase("chat")) {
						LinkHlpr.processLink(this, LinkType.WebViewLink, true,
								IntentHlpr.getChatWebViewIntent());
					} else if (type.equalsIgnoreCase("ProductList")) {
						Intent newRefinementIntent = new Intent();
						RefinementIntentHelper refinementIntentHelper = new RefinementIntentHelper(
								newRefinementIntent);
						String nav = row.getNav();
						refinementIntentHelper.setRefinement(nav);
						refinementIntentHelper.setTitle(row.getTitle());
						// Product lists open with the user's stored product view and the default
						// sort.
						refinementIntentHelper.setProductView(HSNPrefsRefinement
								.getProductView());
						refinementIntentHelper.setSort(SortType.getDefault());
						LinkHlpr.processLink(this, LinkType.ProductsViewLink, true,
								newRefinementIntent);
					} else if (type.equalsIgnoreCase("Store")) {
						Intent pageLayoutIntent = new Intent();
						PageLayoutIntentHelper pageLayoutIntentHelper = new PageLayoutIntentHelper(
								pageLayoutIntent);
						String nav = row.getNav();
						pageLayoutIntentHelper.setRefinement(nav);
						pageLayoutIntentHelper.setTitle(row.getTitle());
						pageLayoutIntentHelper.setProductView(HSNPrefsRefinement
								.getProductView());
						pageLayoutIntentHelper.setSort(SortType.getDefault());
						LinkHlpr.processLink(this, LinkType.StoreFrontLink, true,
								pageLayoutIntent);
					} else if (type.equalsIgnoreCase("ContentPage")) {
						Intent pageLayoutIntent = new Intent();
						PageLayoutIntentHelper pageLayoutIntentHelper = new PageLayoutIntentHelper(
								pageLayoutIntent);
						String nav = row.getUrl();
						// Content pages pass the URL as the refinement and set the link type on
						// the intent, unlike store pages.
						pageLayoutIntentHelper.setLinkType(LinkType.ContentPage);
						pageLayoutIntentHelper.setRefinement(nav);
						pageLayoutIntentHelper.setTitle(row.getTitle());
						LinkHlpr.processLink(this, LinkType.ContentPage, false,
								pageLayoutIntent);
					} else if (type.equalsIgnoreCase("Watch")) {
						VideoHlpr.handleLiveHSNVideo(this, null, true);

					} else if (type.equalsIgnoreCase("ProgramGuide")) {
						// Phones show the program guide in a web view, while tablets use the
						// dedicated guide link with an empty intent.
						if (HSNShop.getDeviceType() == DeviceType.Phone) {
							LinkHlpr.processLink(this, LinkType.WebViewLink,
									true, IntentHlpr.getProgramGuideWebViewIntent());

						} else {
							LinkHlpr.processLink(this, LinkType.ProgramGuideLink,
									true, new Intent());
						}
						
					} else if (type.equalsIgnoreCase("ROAList")) {
						LinkHlpr.processLink(this, LinkType.ProductsViewLink, true,
								IntentHlpr.getROAListIntent(null));
					} else if (type.equalsIgnoreCase("ShopTheShow")) {
						LinkHlpr.processLink(this, LinkType.WebViewLink,
								true, IntentHlpr.getShopTheShowWebViewIntent());
					}
				}
				
				// The tracking tag joins the group label and the row title passed through
				// GenHlpr.RemoveWhitespace; a Shop row titled "New Arrivals" gives
				// "Menu-_-Shop-_-" followed by that result.
				String cm_re = String.format(
						"Menu-_-%s-_-%s", cmValue, 
						GenHlpr.RemoveWhitespace(row.getTitle()));
				
				handleCoreMetricsManualLinkClick(this,
				cmValue, "(null)",
				"http://m.store.example", "http://m.store.example",
				"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
				
				return true;
			}
		}

		return false;
	}
	
	private void closeApp(){
		Intent intent = new Intent(
				BaseActDialog.this,
				((HSNShopApp2) getApplicationContext())
						.getAppNewActivityListener2().getHomeAct());
		// With the standard launch mode, CLEAR_TOP finishes the activities above and recreates the
		// home instance. Its onCreate then sees the extra and finishes, closing the app.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(
				"INTENT_BOOLEAN_CLOSE_APP",
				true);
		startActivity(intent);
		// This screen also finishes, in case it is not cleared as part of the home task.
		finish();
	}
	
	/**
	 * Splits resume work: doInBackground resets personalization and runs the subclass's background
	 * hook, then onPostExecute on the UI thread runs the upgrade check, the review prompt and the
	 * UI hook, in that order.
	 */
	private class BaseActAfterResumeTask extends AsyncTask<Context, Void, Void> {
		
		
		@Override
		protected Void doInBackground(Context... params) {
			HSNFavs.resetPersonalization2();
				
			afterResumeAsyncTasks();
				
			return null;
		}
			
			
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			checkUpgrade();
			checkReviewPrompt();
			afterResumeUITasks();
		}
	}
	
	/**
	 * Subclasses inflate or bind their views here; the _viewsAttached guard means it is called
	 * once per instance.
	 */
	protected abstract void attachViews();
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Keeps the action bar display in step with a pending environment change each time the
		// menu is prepared.
		if (_prefChanged && _actionBarHlpr != null) {
			_actionBarHlpr.updateDisplaySettings();
		}
		return true;
	}

	/**
	 * Final so the home and hamburger items behave alike on every screen. Other items go to super,
	 * so subclasses cannot handle them through this method.
	 */
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		int itemResId = item.getItemId();
		if (itemResId == android.R.id.home) {
			// go to the homepage
			LinkHlpr.processLink(this, LinkType.HomeLink, false,
					new Intent());
			String cm_re = "Menu-_-Home-_-NA";
			handleCoreMetricsManualLinkClick(this,
					"Home", "(null)",
					"http://m.store.example", "http://m.store.example",
					"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
			
			handled = optionMenuHandled();
		} else if (itemResId == R.id.options_menu_hamburger) {
			if (_drawerLayout != null) {
				// The hamburger toggles the drawer on the end side. Without a drawer layout
				// nothing is tracked and the item is reported unhandled.
				if (_drawerLayout.isDrawerOpen(Gravity.END)) {
					_drawerLayout.closeDrawer(Gravity.END);
				} else {
					_drawerLayout.openDrawer(Gravity.END);
				}
				String cm_re = "Menu-_-Hamburger-_-NA";
				handleCoreMetricsManualLinkClick(this,
						"Hamburger", "(null)",
						"http://m.store.example", "http://m.store.example",
						"?cm_sp=" + cm_re, "&cm_re=" + cm_re);
				
				handled = optionMenuHandled();
			}
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
