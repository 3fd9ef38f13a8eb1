package org.appcelerator.kroll.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import android.content.res.AssetManager;

/**
 * Stand-in for Titanium's asset access: the runtime opens and reads the app's scripts through the
 * installed AssetCrypt.
 */
public final class KrollAssetHelper
{
	/**
	 * The app's reader of its packaged assets.
	 */
	public interface AssetCrypt
	{
		/**
		 * Returns a stream of the asset's content, or null.
		 */
		InputStream openAsset(String path);

		/**
		 * Returns the asset's whole text, or null.
		 */
		String readAsset(String path);

		/**
		 * Returns the paths that the reader serves.
		 */
		Collection<String> getAssetPaths();
	}

	private static AssetCrypt assetCrypt;
	static AssetManager assetManager;

	/**
	 * Installs the reader that every open and read goes through.
	 */
	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	/**
	 * Returns the app's asset manager, as KrollAssetCache.init set it.
	 */
	public static AssetManager getAssetManager()
	{
		return assetManager;
	}

	/**
	 * Opens an asset through the installed reader.
	 */
	public static InputStream openAsset(String path)
	{
		return assetCrypt.openAsset(path);
	}

	/**
	 * Reads an asset's text through the installed reader.
	 */
	public static String readAsset(String path)
	{
		// Titanium falls back to the packaged plain asset when no reader is installed or it
		// returns null; here that null is passed on, and a missing reader throws
		// NullPointerException.
		return assetCrypt.readAsset(path);
	}

	/**
	 * Returns the paths that the installed reader serves.
	 */
	public static Collection<String> getAssetPaths()
	{
		return assetCrypt.getAssetPaths();
	}

	/**
	 * Reads the stream to its end, closes it and returns its bytes.
	 */
	public static ByteArrayOutputStream readInputStream(InputStream stream) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = stream)
		{
			in.transferTo(out);
		}
		return out;
	}
}
