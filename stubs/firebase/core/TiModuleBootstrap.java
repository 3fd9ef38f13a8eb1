package firebase.core;

/**
 * Stand-in for the bootstrap of the third-party titanium-firebase-core module, which the app
 * registers with the runtime under the id "firebase.core".
 */
public final class TiModuleBootstrap
{
}
