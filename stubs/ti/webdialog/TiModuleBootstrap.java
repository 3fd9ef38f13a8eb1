package ti.webdialog;

/**
 * Stand-in for the bootstrap of the third-party titanium-web-dialog module, which the app registers
 * with the runtime under the id "ti.webdialog".
 */
public final class TiModuleBootstrap
{
}
