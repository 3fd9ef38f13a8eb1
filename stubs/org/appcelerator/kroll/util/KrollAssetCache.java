package org.appcelerator.kroll.util;

import android.content.Context;

/**
 * Stand-in for Titanium's asset cache. Here it only makes the context's assets the ones that
 * KrollAssetHelper reads; nothing is cached.
 */
public final class KrollAssetCache
{
	/**
	 * Hands the context's asset manager to KrollAssetHelper.
	 */
	public static void init(Context context)
	{
		KrollAssetHelper.assetManager = context.getAssets();
	}
}
