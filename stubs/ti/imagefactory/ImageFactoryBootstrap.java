package ti.imagefactory;

/**
 * Stand-in for the bootstrap of the third-party imagefactory module, which the app registers with
 * the runtime under the id "ti.imagefactory".
 */
public final class ImageFactoryBootstrap
{
}
