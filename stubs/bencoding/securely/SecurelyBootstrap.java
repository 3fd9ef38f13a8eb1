package bencoding.securely;

/**
 * Stand-in for the bootstrap of the third-party Securely module, which the app registers with the
 * runtime under the id "bencoding.securely".
 */
public final class SecurelyBootstrap
{
}
