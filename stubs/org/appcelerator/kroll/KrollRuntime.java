package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Titanium's Kroll runtime, the bridge that runs the app's JavaScript. No JavaScript
 * engine runs here: init keeps the runtime, and a script handed to it is kept and logged.
 */
public abstract class KrollRuntime
{
	private static final String TAG = "KrollRuntime";
	private static KrollRuntime instance;
	private String source;

	/**
	 * Makes the given runtime the app's runtime.
	 */
	public static void init(Context context, KrollRuntime runtime)
	{
		// Titanium's init also starts and initialises the runtime; this one only stores it,
		// replacing any earlier runtime.
		instance = runtime;
	}

	/**
	 * Returns the runtime that init was last given, or null before it.
	 */
	public static KrollRuntime getInstance()
	{
		return instance;
	}

	/**
	 * Takes a script to run: it is kept, and its name and length are logged.
	 */
	public void runModule(String source, String filename)
	{
		this.source = source;
		Log.i(TAG, "Running " + filename + ", " + source.length() + " characters");
	}

	/**
	 * Returns the last script handed to runModule, or null.
	 */
	public String getSource()
	{
		return source;
	}
}
