/*
 * Boots the Titanium application. It first attaches fixed app metadata and an asset crypt hook and
 * runs the inherited startup. It then builds a V8 runtime, registers fifteen external modules on
 * it by bootstrap class name, and starts KrollRuntime with it. After the inherited post-startup
 * steps, it calls a static onAppCreate(TiApplication) hook on seven of those modules by reflection
 * and records descriptive info for all fifteen. Every registration or hook failure is logged and
 * then rethrown unchecked, so a missing or failing module stops onCreate instead of being skipped.
 */
package ie.obmetia.stepasideetss;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application subclass whose only work is the startup sequence in onCreate; its one field is the
 * log tag.
 */
public final class StepasideEtssApplication extends TiApplication
{	
	/**
	 * Log tag used for every error message written during startup.
	 */
	private static final String TAG = "StepasideEtssApplication";

	/**
	 * The steps run in a fixed order: metadata and asset setup, inherited onCreate, module
	 * bootstraps, runtime init, post-startup callbacks, then per-module hooks and info. The hooks
	 * receive this application only after KrollRuntime.init and postOnCreate have run.
	 */
	@Override
	public void onCreate()
	{
		// Assigned before super.onCreate(), so appInfo is already set if the inherited startup
		// reads it.
		appInfo = new StepasideEtssAppInfo(this);
		// The crypt hook is installed before KrollAssetCache.init, so the cache is initialised
		// with it already in place.
		KrollAssetHelper.setAssetCrypt( new AssetCryptImpl() );
		KrollAssetCache.init(this);
		// Inherited startup runs after appInfo and asset setup, but before any module is
		// bootstrapped.
		super.onCreate();
		// One runtime instance collects every external module and is handed to KrollRuntime only
		// after all fifteen are added.
		V8Runtime runtime = new V8Runtime();
		
		// Each block below resolves a bootstrap class by name and adds it under its module id. A
		// missing class raises the checked ClassNotFoundException, which is logged and wrapped in
		// a RuntimeException; an Error such as NoClassDefFoundError is wrapped the same way.
		// Either way onCreate aborts at the first failing module. For example, if ti.paint's class
		// were absent, the image view, web dialog, barcode and image factory modules after it
		// would never be added.
		try {
			runtime.addExternalModule("firebase.core", 
				(Class) Class.forName("firebase.core.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "firebase.core" + ".TiModuleBootstrap");
			// An unchecked exception from addExternalModule is rethrown with its own type and
			// message rather than being wrapped a second time.
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("firebase.analytics", 
				(Class) Class.forName("firebase.analytics.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "firebase.analytics" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("firebase.cloudmessaging", 
				(Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("com.ravindra.tifirebase", 
				(Class) Class.forName("com.ravindra.tifirebase.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.ravindra.tifirebase" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.playservices", 
				(Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		// Unlike most blocks, the bootstrap class here is SecurelyBootstrap, and the log message
		// repeats that exact suffix so it names the class that failed.
		try {
			runtime.addExternalModule("bencoding.securely", 
				(Class) Class.forName("bencoding.securely.SecurelyBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.securely" + ".SecurelyBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("com.alcoapps.actionbarextras", 
				(Class) Class.forName("com.alcoapps.actionbarextras.ActionbarextrasBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.alcoapps.actionbarextras" + ".ActionbarextrasBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("com.ravindra.tistripe", 
				(Class) Class.forName("com.ravindra.tistripe.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.ravindra.tistripe" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("com.ravindra.titaniumeventkit", 
				(Class) Class.forName("com.ravindra.titaniumeventkit.TitaniumeventkitBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.ravindra.titaniumeventkit" + ".TitaniumeventkitBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.bottomsheet", 
				(Class) Class.forName("ti.bottomsheet.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.bottomsheet" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.paint", 
				(Class) Class.forName("ti.paint.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.paint" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("av.imageview", 
				(Class) Class.forName("av.imageview.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "av.imageview" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.webdialog", 
				(Class) Class.forName("ti.webdialog.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.webdialog" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.barcode", 
				(Class) Class.forName("ti.barcode.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.barcode" + ".TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}
		try {
			runtime.addExternalModule("ti.imagefactory", 
				(Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.imagefactory" + ".ImageFactoryBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new RuntimeException(ex);
		}

		// Starts KrollRuntime with the fully populated runtime; this line is reached only if all
		// fifteen registrations succeeded.
		KrollRuntime.init(this, runtime);
		
		// The inherited post-startup steps run after runtime init and before any module hook, so
		// every hook sees an application that has already completed them.
		this.postAppInfo();
		this.postOnCreate();
		
		// Shared by every reflective hook below; each block reassigns both before use, so no value
		// carries over from one module to the next.
		Class<?> clazz;
		Method m;
		
		// Module info is recorded in the same order as the bootstraps. Modules without an
		// onAppCreate hook, such as these first two, get only this call.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.1.2", "titanium-firebase-core", "Alex Morgan", "Apache 2", "Copyright (c) 2017-present by Alex Morgan"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics", "a1f48874-bd3a-4378-b623-79012aad1d20", "5.0.0", "titanium-firebase-analytics", "Alex Morgan", "Apache 2", "Copyright (c) 2017-present by Alex Morgan"));

        // Calls the module's public static onAppCreate(TiApplication) with this application.
        // getMethod throws NoSuchMethodException if no public method with that exact parameter
        // type exists. If the method is an instance method, invoke with a null target throws
        // NullPointerException. Both cases end startup through the catch below.
        try
        {
            clazz = Class.forName("firebase.cloudmessaging.CloudMessagingModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            // Logged before rethrowing, so the log names the failing class and method even when
            // the cause's stack trace does not.
            Log.e(TAG, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            // Method.invoke wraps anything the hook throws in InvocationTargetException, and
            // unwrapping rethrows the hook's own exception. For example, an IllegalStateException
            // thrown inside onAppCreate surfaces as that same IllegalStateException, while a
            // checked IOException is wrapped once in RuntimeException.
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		// Info for a module that has a hook is recorded only after the hook returns, so a failing
		// hook also leaves its module's info unregistered.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "3.2.2", "titanium-firebase-cloud-messaging", "Chris Taylor", "Apache 2", "Copyright (c) 2018-present by Chris Taylor"));

        try
        {
            clazz = Class.forName("com.ravindra.tifirebase.FiredbModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "com.ravindra.tifirebase.FiredbModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("firedb", "com.ravindra.tifirebase", "86a05571-f131-4336-8482-848c40f7ffbb", "3.0", "firedb", "Sam Carter", "MIT", "2020"));
		// Added with no onAppCreate call; the hook-then-info pairing applies to only seven of the
		// fifteen modules.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "17.5.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));

        try
        {
            clazz = Class.forName("bencoding.securely.SecurelyModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "bencoding.securely.SecurelyModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Securely", "bencoding.securely", "e351d9c1-4169-49e3-bf51-0fb0daa9e77e", "3.1.2", "Security Plugin for Titanium Development", "Jordan Lee (jlcoding)", "See included license agreement", "Copyright (c) 2014 by Jordan Lee"));

        try
        {
            clazz = Class.forName("com.alcoapps.actionbarextras.ActionbarextrasModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "com.alcoapps.actionbarextras.ActionbarextrasModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("actionbarextras", "com.alcoapps.actionbarextras", "84008311-4ed7-45ba-b2ea-a4cb5b5bb692", "2.0.1", "Allows to set extra properties on the ActionBar", "Pat Rivera", "MIT License - http://license.example", "2013"));

        try
        {
            clazz = Class.forName("com.ravindra.tistripe.TistripeModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "com.ravindra.tistripe.TistripeModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tistripe", "com.ravindra.tistripe", "e2a97f2e-100d-4b9b-806e-9c38c2a8ddf6", "6.0.0", "tistripe", "Sam Carter", "MIT", "Copyright (c) 2021 by Sam Carter"));

        try
        {
            clazz = Class.forName("com.ravindra.titaniumeventkit.TitaniumeventkitModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "com.ravindra.titaniumeventkit.TitaniumeventkitModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titaniumeventkit", "com.ravindra.titaniumeventkit", "dd33b8f0-6345-4aa8-9648-71ad9cd9096d", "1.0.0", "titaniumeventkit", "Your Name", "Specify your license", "Copyright (c) 2019 by Your Company"));
		// These two modules also have no hook, and their info is recorded back to back.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-android-bottom-sheet", "ti.bottomsheet", "c70643af-761e-4185-9f7a-7cc0e6ceb561", "2.0.0", "titanium-android-bottom-sheet", "Sam Carter", "MIT", "2020"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("paint", "ti.paint", "de06ebe1-4ab9-44da-85e4-7409b24190eb", "5.0.0", "Provides a paint surface user interface view.", "Dana Brooks", "Appcelerator Commercial License", "Copyright (c) 2010-2017 by Axway, Inc."));

        try
        {
            clazz = Class.forName("av.imageview.ImageViewModule");
            m = clazz.getMethod("onAppCreate", TiApplication.class);
            m.invoke(null, this);
        }
        catch (Throwable ex)
        {
            Log.e(TAG, "Error invoking: " + "av.imageview.ImageViewModule" + "." + "onAppCreate" + "()");
            Throwable cause = ex;
            if (ex instanceof InvocationTargetException && ex.getCause() != null) {
                cause = ex.getCause();
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("av.imageview", "av.imageview", "ec658f35-69c8-45fa-8f7c-6354b4f761b4", "5.0.2", "av.imageview", "Robin Hale", "MIT", "Copyright (c) 2016-present by Robin Hale"));
		// The last three entries also skip hooks. Once this call finishes, info has been recorded
		// for all fifteen bootstrapped modules.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-web-dialog", "ti.webdialog", "1f19cce1-0ad7-4e25-ab3b-0666f54a0a49", "2.0.0", "titanium-web-dialog", "Casey Quinn", "Apache 2.0", "Copyright (c) 2017 by Axway Appcelerator & Casey Quinn"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("barcode", "ti.barcode", "fe2e658e-0eaf-44a6-b6d1-c074d6b986a3", "6.0.1", "Lets you process 1D/2D barcodes.", "Taylor Reed & Jamie Fox", "Apache License, Version 2.0", "Copyright (c) 2010-2020 by Axway, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "4.0.0", "Image Factory", "Jamie Fox", "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc."));

	}
	
	/**
	 * Overridden with an empty body, so calling it with any root activity does nothing here and
	 * the inherited check does not run.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
