package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Titanium's module base class, with its list of custom module metadata.
 */
public class KrollModule
{
	private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<KrollModuleInfo>();

	/**
	 * Adds a module's metadata at the end of the list.
	 */
	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.add(info);
	}

	/**
	 * Returns the list itself, in the order the metadata was added.
	 */
	public static List<KrollModuleInfo> getCustomModuleInfoList()
	{
		return customModuleInfos;
	}
}
