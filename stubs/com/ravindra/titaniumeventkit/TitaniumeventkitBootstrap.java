package com.ravindra.titaniumeventkit;

/**
 * Stand-in for the bootstrap of the third-party titaniumeventkit module, which the app registers
 * with the runtime under the id "com.ravindra.titaniumeventkit".
 */
public final class TitaniumeventkitBootstrap
{
}
