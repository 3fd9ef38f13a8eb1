/*
 * Starts the app under Robolectric and checks what the start leaves in the runtime: the bootstrap
 * classes that V8Runtime records, the metadata order in KrollModule's static list, the entry
 * script the root activity hands over, and the first start log line. The static list and the
 * KrollRuntime instance outlive one start, so each test clears or captures them before acting. The
 * last test loads a second copy of the application class through its own class loader, which hides
 * one named class. This shows that a missing bootstrap or start hook makes onCreate throw, keeping
 * whatever was registered before the failure.
 */
package ie.obmetia.stepasideetss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app from its manifest and launches its root activity. The application is created
 * lazily, so a test that checks module metadata first clears what earlier starts left in the
 * static list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StepasideEtssApplicationTest
{
	/**
	 * Module ids with their bootstrap classes, in the order the app registers their metadata.
	 */
	private static final String[][] MODULES = {
		{ "firebase.core", "firebase.core.TiModuleBootstrap" },
		{ "firebase.analytics", "firebase.analytics.TiModuleBootstrap" },
		{ "firebase.cloudmessaging", "firebase.cloudmessaging.TiModuleBootstrap" },
		{ "com.ravindra.tifirebase", "com.ravindra.tifirebase.TiModuleBootstrap" },
		{ "ti.playservices", "ti.playservices.TiModuleBootstrap" },
		{ "bencoding.securely", "bencoding.securely.SecurelyBootstrap" },
		{ "com.alcoapps.actionbarextras", "com.alcoapps.actionbarextras.ActionbarextrasBootstrap" },
		{ "com.ravindra.tistripe", "com.ravindra.tistripe.TiModuleBootstrap" },
		{ "com.ravindra.titaniumeventkit", "com.ravindra.titaniumeventkit.TitaniumeventkitBootstrap" },
		{ "ti.bottomsheet", "ti.bottomsheet.TiModuleBootstrap" },
		{ "ti.paint", "ti.paint.TiModuleBootstrap" },
		{ "av.imageview", "av.imageview.TiModuleBootstrap" },
		{ "ti.webdialog", "ti.webdialog.TiModuleBootstrap" },
		{ "ti.barcode", "ti.barcode.TiModuleBootstrap" },
		{ "ti.imagefactory", "ti.imagefactory.ImageFactoryBootstrap" },
	};

	@Test
	public void launchStartsTheAppAndRunsTheEntryScript() throws Exception
	{
		// Without the clear, the exact comparison of all 15 ids below would also see entries from
		// earlier starts.
		KrollModule.getCustomModuleInfoList().clear();
		// The lazy application is created here, and its onCreate runs before the activity's, so
		// modules are registered before TiRootActivity.onCreate verifies them and hands app.js to
		// the runtime.
		StepasideEtssActivity activity = Robolectric.setupActivity(StepasideEtssActivity.class);

		assertTrue(activity.getApplication() instanceof StepasideEtssApplication);
		Map<String, String> bootstraps = new LinkedHashMap<String, String>();
		List<String> infoIds = new ArrayList<String>();
		// Map equality ignores order, so only the list comparison below checks the order of
		// registration.
		for (String[] module : MODULES) {
			bootstraps.put(module[0], module[1]);
			infoIds.add(module[0]);
		}
		Map<String, String> registered = new LinkedHashMap<String, String>();
		((V8Runtime) KrollRuntime.getInstance()).getExternalModules()
			.forEach((id, bootstrap) -> registered.put(id, bootstrap.getName()));
		assertEquals(bootstraps, registered);
		assertEquals(infoIds, ids(KrollModule.getCustomModuleInfoList()));
		// A match with the plain file shows that the root activity read app.js through the
		// decrypting reader.
		assertEquals(Files.readString(Path.of("src/test/plain/Resources/app.js")),
			KrollRuntime.getInstance().getSource());
	}

	@Test
	public void baseSetupReadsTheAppMetadata()
	{
		// Forces the lazy application to be created; its base onCreate writes this line first,
		// built from the app info getters.
		RuntimeEnvironment.getApplication();

		assertEquals("Starting Stepaside ETSS (ie.obmetia.stepasideetss) 5.0.0, production",
			ShadowLog.getLogsForTag("TiApplication").get(0).msg);
	}

	@Test
	public void aMissingBootstrapOrHookStopsTheStart() throws Exception
	{
		// The real start runs first, and the runtime it set is kept, so the test can check that a
		// failed start never replaces it.
		RuntimeEnvironment.getApplication();
		KrollRuntime running = KrollRuntime.getInstance();
		KrollModule.getCustomModuleInfoList().clear();

		RuntimeException noBootstrap = assertThrows(RuntimeException.class,
			() -> startWithout("ti.barcode.TiModuleBootstrap"));
		// With the bootstrap missing, the start fails before KrollRuntime.init and before any
		// metadata is added.
		assertTrue(noBootstrap.getCause() instanceof ClassNotFoundException);
		assertSame(running, KrollRuntime.getInstance());
		assertTrue(KrollModule.getCustomModuleInfoList().isEmpty());

		// The list is not cleared again; the first failed start left it empty, so it now shows
		// only this start's progress.
		RuntimeException noHook = assertThrows(RuntimeException.class,
			() -> startWithout("av.imageview.ImageViewModule"));
		assertTrue(noHook.getCause() instanceof ClassNotFoundException);
		List<String> registeredIds = ids(KrollModule.getCustomModuleInfoList());
		// av.imageview is the 12th module, so its hook runs before its metadata is added; the list
		// stops at the 11th, "ti.paint".
		assertEquals("ti.paint", registeredIds.get(registeredIds.size() - 1));
	}

	/**
	 * Returns the module ids of the metadata, in order.
	 */
	private static List<String> ids(List<KrollModuleInfo> infos)
	{
		List<String> ids = new ArrayList<String>();
		for (KrollModuleInfo info : infos) {
			ids.add(info.id());
		}
		return ids;
	}

	/**
	 * Starts a fresh copy of the application class, loaded so that the named class is missing
	 * from the build, on the running app's context.
	 */
	private static void startWithout(final String missing) throws Exception
	{
		final String appClass = StepasideEtssApplication.class.getName();
		final ClassLoader parent = StepasideEtssApplication.class.getClassLoader();
		ClassLoader loader = new ClassLoader(parent)
		{
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				// This is checked before delegating, so the named class fails even though the
				// parent could load it.
				if (name.equals(missing)) {
					throw new ClassNotFoundException(name);
				}
				// Everything except the application class comes from the parent, so the copy
				// shares the runtime, the stubs and the Android classes; the app class alone is
				// redefined, so its own references resolve through this loader.
				if (!name.equals(appClass)) {
					return super.loadClass(name, resolve);
				}
				// Defining the class twice in one loader is rejected by defineClass, hence the
				// lookup first.
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
						byte[] bytes = in.readAllBytes();
						loaded = defineClass(name, bytes, 0, bytes.length);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
				return loaded;
			}
		};
		// The fresh class has its own static fields, separate from those of the running
		// application.
		Application app = (Application) loader.loadClass(appClass).getDeclaredConstructor().newInstance();
		// attachBaseContext is protected, so it is called by reflection; the running application
		// as base context gives the copy its package, resources and assets.
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(app, RuntimeEnvironment.getApplication());
		// The whole start runs here, and any missing class makes it throw.
		app.onCreate();
	}
}
