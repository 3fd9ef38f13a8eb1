package com.ravindra.tifirebase;

import org.appcelerator.titanium.TiApplication;

/**
 * Stand-in for the third-party firedb module, of which the app calls only the start hook.
 */
public final class FiredbModule
{
	/**
	 * Called by the app at start, before it registers the module's metadata; does nothing here.
	 */
	public static void onAppCreate(TiApplication app)
	{
	}
}
