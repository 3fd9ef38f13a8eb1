/*
 * Checks the app's asset reader through the static KrollAssetHelper calls, against a plain copy of
 * app.js kept under src/test/plain. A listed, encrypted asset must come back byte for byte.
 * Unlisted and absent paths give null, and a damaged one gives null from readAsset but an
 * IOException from its opened stream. All tests share the reader's live path collection, so the
 * last test puts app.js back in a finally block.
 */
package ie.obmetia.stepasideetss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Opens, reads and lists assets in the started app, through KrollAssetHelper as the runtime does.
 * The resource apk holds app.js encrypted, ti.main.js cut short and no ti.kernel.js. The host has
 * no native ti.cloak library, so its failed load is only logged and the stand-in Binding gives the
 * key.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	private static final String APP_JS = "Resources/app.js";
	/** Listed, with no ".bin" packed. */
	private static final String MISSING = "Resources/ti.kernel.js";
	/** Listed, with a ".bin" whose padding does not decrypt. */
	private static final String DAMAGED = "Resources/ti.main.js";
	/** Not listed, though a file of that name is packed. */
	private static final String UNLISTED = "Resources/app.js.bin";

	/**
	 * The path is relative to the working directory, so the tests must run from the project root.
	 */
	private static final Path PLAIN = Path.of("src/test/plain/Resources/app.js");

	@Test
	public void openGivesADecryptingStreamOrNull() throws Exception
	{
		try (InputStream in = KrollAssetHelper.openAsset(APP_JS)) {
			assertArrayEquals(Files.readAllBytes(PLAIN), in.readAllBytes());
		}
		// get(0) holds only if this failure is the first message logged under the tag in the run.
		assertEquals("Could not load 'ti.cloak' library",
			ShadowLog.getLogsForTag("AssetCryptImpl").get(0).msg);
		assertNull(KrollAssetHelper.openAsset(UNLISTED));
		assertNull(KrollAssetHelper.openAsset(MISSING));
		// Opening the damaged asset still succeeds; the padding error comes out only once the
		// stream is read to its end.
		try (InputStream in = KrollAssetHelper.openAsset(DAMAGED)) {
			assertThrows(IOException.class, in::readAllBytes);
		}
	}

	@Test
	public void readGivesTheWholeTextOrNull() throws Exception
	{
		assertEquals(Files.readString(PLAIN), KrollAssetHelper.readAsset(APP_JS));
		assertNull(KrollAssetHelper.readAsset(UNLISTED));
		assertNull(KrollAssetHelper.readAsset(MISSING));
		// readAsset turns that same decryption failure into null instead of throwing.
		assertNull(KrollAssetHelper.readAsset(DAMAGED));
	}

	@Test
	public void assetPathsAreTheLiveAllowList() throws Exception
	{
		Collection<String> paths = KrollAssetHelper.getAssetPaths();
		try {
			// The next read then fails, which shows the returned collection is the reader's own
			// allow-list and not a copy.
			assertTrue(paths.remove(APP_JS));
			assertNull(KrollAssetHelper.readAsset(APP_JS));
			paths.add(APP_JS);
			assertEquals(Files.readString(PLAIN), KrollAssetHelper.readAsset(APP_JS));
		} finally {
			// The check avoids adding a second copy when the re-add above already ran.
			if (!paths.contains(APP_JS)) {
				paths.add(APP_JS);
			}
		}
	}
}
