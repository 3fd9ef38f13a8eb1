package av.imageview;

/**
 * Stand-in for the bootstrap of the third-party av.imageview module, which the app registers with
 * the runtime under the id "av.imageview".
 */
public final class TiModuleBootstrap
{
}
