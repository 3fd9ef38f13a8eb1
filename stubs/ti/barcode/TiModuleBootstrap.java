package ti.barcode;

/**
 * Stand-in for the bootstrap of the third-party barcode module, which the app registers with the
 * runtime under the id "ti.barcode".
 */
public final class TiModuleBootstrap
{
}
