package ti.cloak;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Java binding of the native ti.cloak library, which supplies the asset key. This
 * one derives a 32-byte AES key as the SHA-256 of the salt; it is not the product's key.
 */
public final class Binding
{
	/**
	 * Returns the SHA-256 of the salt.
	 */
	public static byte[] getKey(byte[] salt) throws NoSuchAlgorithmException
	{
		return MessageDigest.getInstance("SHA-256").digest(salt);
	}
}
