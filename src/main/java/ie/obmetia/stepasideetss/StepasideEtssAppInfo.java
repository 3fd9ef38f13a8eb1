/*
 * Supplies fixed application metadata to the Titanium runtime: every ITiAppInfo getter returns a
 * hard-coded constant, and nothing is computed or stored per instance.
 */
package ie.obmetia.stepasideetss;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class StepasideEtssAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The TiApplication argument is neither stored nor read, so instances hold no state and every
	 * one answers identically.
	 */
	public StepasideEtssAppInfo(TiApplication app)
	{
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}

	@Override
	public String getDeployType()
	{
		return "production";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		return false;
	}

	@Override
	public String getBuildType()
	{
		// Returns an empty string rather than null, so callers get a non-null build type.
		return "";
	}

	@Override
	public String getCopyright()
	{
		return "2013 by Northfield Learning Group";
	}

	@Override
	public String getDescription()
	{
		return "not specified";
	}

	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public String getIcon()
	{
		return "ic_launcher.png";
	}

	@Override
	public String getId()
	{
		return "ie.obmetia.stepasideetss";
	}

	@Override
	public String getName()
	{
		return "Stepaside ETSS";
	}

	@Override
	public String getPublisher()
	{
		return "Sam";
	}

	@Override
	public String getUrl()
	{
		return "https://www.school-portal.example";
	}

	@Override
	public String getVersion()
	{
		return "5.0.0";
	}
}
