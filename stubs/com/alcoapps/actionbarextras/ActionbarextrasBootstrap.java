package com.alcoapps.actionbarextras;

/**
 * Stand-in for the bootstrap of the third-party actionbarextras module, which the app registers
 * with the runtime under the id "com.alcoapps.actionbarextras".
 */
public final class ActionbarextrasBootstrap
{
}
