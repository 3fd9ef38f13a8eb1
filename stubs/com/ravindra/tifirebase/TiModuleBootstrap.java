package com.ravindra.tifirebase;

/**
 * Stand-in for the bootstrap of the third-party firedb module, which the app registers with the
 * runtime under the id "com.ravindra.tifirebase".
 */
public final class TiModuleBootstrap
{
}
