package ti.bottomsheet;

/**
 * Stand-in for the bootstrap of the third-party titanium-android-bottom-sheet module, which the app
 * registers with the runtime under the id "ti.bottomsheet".
 */
public final class TiModuleBootstrap
{
}
