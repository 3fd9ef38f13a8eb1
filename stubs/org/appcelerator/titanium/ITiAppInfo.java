package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium runtime's app metadata interface: the getters that the app's metadata
 * class answers, read by the runtime's base setup.
 */
public interface ITiAppInfo
{
	/** Whether the app runs full screen. */
	boolean isFullscreen();

	/** The deploy type, such as "production". */
	String getDeployType();

	/** Whether analytics are on. */
	boolean isAnalyticsEnabled();

	/** The build type. */
	String getBuildType();

	/** The copyright line. */
	String getCopyright();

	/** The app's description. */
	String getDescription();

	/** The app's GUID. */
	String getGUID();

	/** The icon's file name. */
	String getIcon();

	/** The app's id. */
	String getId();

	/** The app's name. */
	String getName();

	/** The publisher. */
	String getPublisher();

	/** The publisher's URL. */
	String getUrl();

	/** The app's version. */
	String getVersion();
}
