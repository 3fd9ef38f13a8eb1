package ti.playservices;

/**
 * Stand-in for the bootstrap of the third-party playservices module, which the app registers with
 * the runtime under the id "ti.playservices".
 */
public final class TiModuleBootstrap
{
}
