package av.imageview;

import org.appcelerator.titanium.TiApplication;

/**
 * Stand-in for the third-party av.imageview module, of which the app calls only the start hook.
 */
public final class ImageViewModule
{
	/**
	 * Called by the app at start, before it registers the module's metadata; does nothing here.
	 */
	public static void onAppCreate(TiApplication app)
	{
	}
}
