package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Titanium runtime's Application. Its base setup reads the app's metadata from
 * appInfo, which the app must assign before calling it; the runtime's further setup has no
 * counterpart here.
 */
public class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	/**
	 * The app's metadata, read by onCreate.
	 */
	protected ITiAppInfo appInfo;

	/**
	 * Base setup: logs the app's name, id, version and deploy type as read from appInfo.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i(TAG, "Starting " + appInfo.getName() + " (" + appInfo.getId() + ") "
			+ appInfo.getVersion() + ", " + appInfo.getDeployType());
	}

	/**
	 * Called by the app once the runtime is initialised; nothing more to set up here.
	 */
	public void postAppInfo()
	{
	}

	/**
	 * Called by the app after postAppInfo; nothing more to set up here.
	 */
	public void postOnCreate()
	{
	}

	/**
	 * Asked by the root activity to check the registered custom modules; the app overrides it.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
