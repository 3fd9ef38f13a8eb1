package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import android.util.Log;

import org.appcelerator.kroll.KrollRuntime;

/**
 * Stand-in for Titanium's V8 runtime: it records each external module's bootstrap class under the
 * module's id, where a script's require of that id would find it.
 */
public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();

	/**
	 * Records the bootstrap class under the module id, and logs it.
	 */
	public void addExternalModule(String id, Class<?> bootstrap)
	{
		Log.i(TAG, "Added external module " + id + ": " + bootstrap.getName());
		// Any class is accepted here; Titanium's version takes only KrollExternalModule
		// subclasses.
		externalModules.put(id, bootstrap);
	}

	/**
	 * Returns the recorded bootstraps by module id, in the order they were added.
	 */
	public Map<String, Class<?>> getExternalModules()
	{
		return externalModules;
	}
}
