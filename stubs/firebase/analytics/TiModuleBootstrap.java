package firebase.analytics;

/**
 * Stand-in for the bootstrap of the third-party titanium-firebase-analytics module, which the app
 * registers with the runtime under the id "firebase.analytics".
 */
public final class TiModuleBootstrap
{
}
