package org.appcelerator.kroll.common;

/**
 * Stand-in for Titanium's logger, writing to android.util.Log.
 */
public final class Log
{
	/**
	 * Logs an error under the tag.
	 */
	public static void e(String tag, String msg)
	{
		android.util.Log.e(tag, msg);
	}
}
