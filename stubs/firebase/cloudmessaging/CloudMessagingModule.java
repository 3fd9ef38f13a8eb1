package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

/**
 * Stand-in for the third-party titanium-firebase-cloud-messaging module, of which the app calls
 * only the start hook.
 */
public final class CloudMessagingModule
{
	/**
	 * Called by the app at start, before it registers the module's metadata; does nothing here.
	 */
	public static void onAppCreate(TiApplication app)
	{
	}
}
