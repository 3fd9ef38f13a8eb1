package ti.paint;

/**
 * Stand-in for the bootstrap of the third-party paint module, which the app registers with the
 * runtime under the id "ti.paint".
 */
public final class TiModuleBootstrap
{
}
