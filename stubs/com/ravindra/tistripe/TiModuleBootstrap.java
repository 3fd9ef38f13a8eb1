package com.ravindra.tistripe;

/**
 * Stand-in for the bootstrap of the third-party tistripe module, which the app registers with the
 * runtime under the id "com.ravindra.tistripe".
 */
public final class TiModuleBootstrap
{
}
