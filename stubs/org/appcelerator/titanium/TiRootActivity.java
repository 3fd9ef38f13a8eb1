package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stand-in for the Titanium runtime's root activity: on start it asks the application to verify its
 * custom modules, then reads the entry script through the installed asset reader and hands it to
 * the runtime.
 */
public class TiRootActivity extends Activity
{
	private static final String ENTRY_SCRIPT = "Resources/app.js";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		KrollRuntime.getInstance().runModule(KrollAssetHelper.readAsset(ENTRY_SCRIPT), ENTRY_SCRIPT);
	}
}
