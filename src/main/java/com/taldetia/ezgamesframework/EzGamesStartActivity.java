/*
 * Splash activity that starts a game. On a fresh launch it records whether EzApp or the user
 * started it, reads the user, scores, locale and options from the intent extras, shows the logo
 * and hands a Handler to the application. The Handler turns the application's numeric codes into
 * actions: an error toast and exit, an install-incomplete notice, starting the launch intent, or
 * replaying the logo animation. When the launched game returns, its scores go back to the calling
 * app only under set conditions; then the initiator is cleared and the activity finishes.
 */
package com.taldetia.ezgamesframework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.EzAppLibraryConstants;
import com.taldetia.ezappmw.database.dbutils.UserInfo;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezgamesframework.EzGamesBaseApplication.eGameInitiator;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit.eDebugOptionInClass;

import java.util.ArrayList;

public class EzGamesStartActivity extends EzGamesSuiteBaseActivity implements Animation.AnimationListener
{
	public final static eDebugOptionInClass debugOption = eDebugOptionInClass.EzGamesStartActivity;
	private Handler messageHandler = null;
	/**
	 * Created only in premium mode, which is why every start or cancel of it is guarded by
	 * isPremium.
	 */
	private Animation logoAnimation = null;
	/**
	 * Set once the activity exits or starts the game, so that onAnimationEnd stops replaying the
	 * logo animation.
	 */
	private boolean navigationDone = false;
	
	private void createMessageHandler()
	{
		messageHandler = new Handler()
		{
			@Override
		    public void handleMessage(Message msg)
		    {
				EzGamesBaseApplication application = (EzGamesBaseApplication)EzGamesStartActivity.this.application;
				switch (msg.what)
				{
				// 2003 arrives when the startup task threw; 2006 is handled the same way, with an
				// error toast and exit.
				case 2003:
				case 2006:
					
					application.makeToastWithType(StringResources.appNotConfigured,
												true,
												EzAppLibraryConstants.eToastType.Error);
					// If it is premium, stop the animation
					if(application.isPremium())
						logoAnimation.cancel();
					navigationDone = true;
					finish();
					break;
					
				// initDbHelper returned false: the message stays on screen and the activity is not
				// finished. In premium mode, the store listing for this package is also opened.
				case 2001:
					
					((TextView)EzGamesStartActivity.this.findViewById(IdResources.logoAnimInfoTitle)).setText(EzGamesStartActivity.this.getText(StringResources.appInstallationIncomplete).toString() + 
							(application.isPremium() ? EzGamesStartActivity.this.getText(StringResources.fromGooglePlayStoreStrId).toString() : ""));
					
					// Add more debug info
					EzGamesFrameworkDebugUnit.logMessageForced(debugOption,
									 "createMessageHandler",
									 "App installation incomplete. Uninsall and Install again from Google Play store",
									 true);
					
					// In case of 'Premium', take user to the App listing in Google Play
					if(application.isPremium())
					{
						Intent theStoreIntent = new Intent(Intent.ACTION_VIEW)
													.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + application.getPackageName()));
						theStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(theStoreIntent);
					}
					break;
				
				// Startup succeeded; a null launch intent leaves the activity open with nothing
				// started.
				case 2002:
					
					// Kill the animation
					if(application.isPremium())
						logoAnimation.cancel();
					
					navigationDone = true;
					
					// Get the launch intent and start the activity
					Intent startIntent = application.getLaunchIntent();
					if(startIntent != null)
						startActivityForResult(startIntent, application.getRequestCode());
					
					break;
					
				// Posted by onAnimationEnd to replay the rotation until navigation is done.
				case 2008:

					// Start the animation, if required
					if(application.isPremium())
						logoAnimation.start();
					
					break;
					
				// Starts the startup task with this same handler, so its result codes come back
				// here.
				case 2005:
					
					// Start the startup task
					application.startStartupTask(messageHandler);
					break;
				}
				
		        super.handleMessage(msg);
			}
		};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		final String strMethodName = "onCreate";
		
		try
		{
			EzGamesBaseApplication application = (EzGamesBaseApplication)getApplication();
			
			// The global handler is installed only when the application already holds EzApp as the
			// initiator; any uncaught throwable is then logged and the process exits.
			if(application.isLaunchedByEzApp())
			{
				// Set a global exception handler
			    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
			    {
			        @Override
			        public void uncaughtException(Thread thread, Throwable ex)
			        {
					    Exception wrappedException = new Exception(ex);
					    wrappedException.setStackTrace(ex.getStackTrace());
					    EzGamesFrameworkDebugUnit.logException(debugOption, 
					    			 "uncaughtException", 
					  			     ex.getClass().getName() + " " + ex.getMessage(),
					  			     wrappedException);
			        	// Close the app
			        	System.exit(0);
			        }
			    });
			}
			
			// Store the display metrics of the device
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			DeviceInfo.setDisplayMetrics(metrics);
			
			super.onCreate(savedInstanceState);
			
			// Reapplies any locale the application already stores; for EzApp launches, the
			// intent's locale is applied later.
			application.applyLocale(this, (String) null);
			EzGamesFrameworkDebugUnit.logMessage(debugOption,
					  strMethodName,
					  "received");
			
			Intent intent = getIntent();
			// The mere presence of this extra, whatever its value, marks an EzApp launch.
			boolean bLaunchedByEzApp = intent.hasExtra("GameInitiatorEzAppStr");
		
			// Passes only while no EzApp or DirectUser initiator is set. onActivityResult clears
			// the initiator to null, so a finished run allows the next launch, while a launch
			// during a running one is refused below.
			if(!application.isLaunchedByEzApp() && !application.isPremium())
			{
							application.setGameInitiator(bLaunchedByEzApp ? eGameInitiator.EzApp : eGameInitiator.DirectUser);
							if(bLaunchedByEzApp)
							{
								String strEzGameType = intent.getStringExtra("EzGameType");
								if(strEzGameType != null)
									application.setEzGameType(strEzGameType);
								application.setUserInfo((UserInfo)intent.getSerializableExtra("UserInfoStr"));
								// Unchecked casts: the extras must hold a UserInfo and an
								// ArrayList of EzGameScore, or null. Any other type throws here
								// and is logged by the catch below.
								application.setGameScores((ArrayList<EzGameScore>)intent.getSerializableExtra("GameScoresAtStart"));
								application.setOperands(intent.getStringArrayExtra("Operands"));
								application.setEvaluateUserInputs(intent.getBooleanExtra("EvaluateUserInputs", true));
								application.applyLocale(EzGamesStartActivity.this, intent.getStringExtra("EzGameLocale"));
								application.setAvoidNumSkippedDisplay(intent.getBooleanExtra("AvoidNumSkippedDisplay", false));
							}
						
						application.onNetworkChanged(true);
						
						// A screen that is too small shows an incompatibility notice, and
						// initialization never starts.
						if(DeviceInfo.isScreenLargeEnough(true))
						{
							// Initialize the framework and show the logo/animation
							application.initFramework(EzGamesStartActivity.this);
							setContentView(LayoutResources.logo_animation_layout);
						
							// Create the message handler
							createMessageHandler();
						
							ImageView logoView = (ImageView)findViewById(IdResources.logoAnimViewId);
							logoView.setImageDrawable(getResources().getDrawable(application.getLogoResId()));
							RelativeLayout.LayoutParams theParams = (RelativeLayout.LayoutParams)logoView.getLayoutParams();
							// The logo is forced square at ScreenDimens.dpFourHundred, which
							// initFramework has just initialized.
							theParams.height = ScreenDimens.dpFourHundred;
							theParams.width = ScreenDimens.dpFourHundred;
							logoView.setLayoutParams(theParams);
							
							// Animate, only in case of 'premium'
							if(application.isPremium())
							{
								logoAnimation = AnimationUtils.loadAnimation(this, animResources.logo_animation_rotate);
								logoAnimation.setAnimationListener(this);
								logoView.setAnimation(logoAnimation);
							}
							// Start the app initialization
							application.initApp(messageHandler);
							EzGamesFrameworkDebugUnit.logMessage(debugOption,
									   strMethodName,
									   "onCreate end");
						}
						else
						{
							setContentView(LayoutResources.app_incompatibility_info_view);
							((TextView)findViewById(IdResources.infoTextView)).setText(StringResources.app_device_incompatible);
						}
			}
			else
			{
				// Another instance is already in action, send error
				EzGamesFrameworkDebugUnit.logMessageForced(debugOption,
								 strMethodName,
								 "Ignored as another instance is already running",
								 true);
				application.makeToastFromId(StringResources.EzGameDuplicateInstanceStrId,
											true);
				finish();
			}
		}
		catch(Exception ex)
		{
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 strMethodName,
						 ex.getMessage(),
						 ex);
		}
		catch(Throwable ex)
		{
			// Throwables that are not Exceptions are wrapped so they can go to the same logger.
			Exception wrappedException = new Exception(ex);
			EzGamesFrameworkDebugUnit.logException(debugOption,
						 strMethodName,
						 wrappedException.getMessage(),
						 wrappedException);
		}
	}
	
	/**
	 * Back is ignored while the splash is showing.
	 */
	@Override
	public void onBackPressed()
	{
		// Do nothing
	}


	@Override
	public void onAnimationEnd(Animation animation)
	{
		// If the navigation is not done, restart the animation
		if(!navigationDone)
		{
			messageHandler.sendEmptyMessage(2008);
		}
	}


	@Override
	public void onAnimationRepeat(Animation animation)
	{
		// Do nothing
	}


	@Override
	public void onAnimationStart(Animation animation)
	{
		// Do nothing
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		EzGamesBaseApplication application = (EzGamesBaseApplication)this.application;
		// Only the game's own request code is handled; any other result is ignored and the
		// activity stays open.
		if(requestCode == application.getRequestCode())
		{
			// When the app was not launched by EzApp, result return is disallowed, or the data is
			// null, no result is set at all.
			try
			{
				// Get all data and relay
				if(application.isLaunchedByEzApp()
						&& application.isResultReturnAllowed()
						&& data != null)
				{
					// Scores are relayed only to the expected caller package; any other caller
					// receives RESULT_CANCELED.
					String strCallingPackageName = getCallingActivity().getPackageName();
					if(strCallingPackageName.equals("com.taldetia.prism.app"))
					{
						// Get the incoming intent
						Intent theOriginalIntent = getIntent();
						
						// Add all data set by this activity onto the "Intent" in which this activity has been called
						int nFlagList = theOriginalIntent.getFlags();
						// The original intent is reused as the result only if it carries neither a
						// read nor a write URI grant flag; otherwise the result is
						// RESULT_CANCELED.
						if((nFlagList & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0
							&& (nFlagList & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0)
						{
							theOriginalIntent
								.putExtra("GameScoresAtClose", 
									data.getSerializableExtra("GameScoresAtClose"));

							// Return the results back to caller
							EzGamesFrameworkDebugUnit.logMessage(debugOption,
									   "onActivityResult",
									   "Returning results to the caller app");
							setResult(Activity.RESULT_OK, theOriginalIntent);
						}
						else
						{
							setResult(RESULT_CANCELED);
						}
					}
					else
					{
						// The calling app is not the expected one... so do not send the scores
						setResult(RESULT_CANCELED);
					}
				}
			}
			catch(Exception ex)
			{
				EzGamesFrameworkDebugUnit.logException(debugOption,
							 "onActivityResult",
							 ex.getMessage(),
							 ex);
			}
			
			// Runs even after an exception above. Clearing the initiator lets the next launch pass
			// the onCreate check, and the activity always finishes.
			application.setGameInitiator(null);
			
			application.onNetworkChanged(false); 
			
			finish();
		}
	}
}
