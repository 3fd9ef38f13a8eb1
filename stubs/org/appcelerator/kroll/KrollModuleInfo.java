package org.appcelerator.kroll;

/**
 * Stand-in for Titanium's record of a custom module's metadata.
 */
public record KrollModuleInfo(String name, String id, String guid, String version,
	String description, String author, String license, String copyright)
{
}
