/*
 * Declares the app's launch activity; all of its behaviour is inherited from TiRootActivity.
 */
package ie.obmetia.stepasideetss;

import org.appcelerator.titanium.TiRootActivity;

public final class StepasideEtssActivity extends TiRootActivity
{
}
