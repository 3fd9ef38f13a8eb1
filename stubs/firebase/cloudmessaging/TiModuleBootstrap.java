package firebase.cloudmessaging;

/**
 * Stand-in for the bootstrap of the third-party titanium-firebase-cloud-messaging module, which the
 * app registers with the runtime under the id "firebase.cloudmessaging".
 */
public final class TiModuleBootstrap
{
}
