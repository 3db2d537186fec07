/*
 * Decrypts a hex-encoded AES ciphertext using a key derived from a password string. The password
 * bytes seed a SHA1PRNG generator, and a KeyGenerator uses that generator to produce a 128-bit AES
 * key. The hex text is then decoded to bytes, decrypted in ECB mode with zero-byte padding, and
 * returned as a String.
 */
package com.selnenia.adsdk.net;

import android.os.Build;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

	private static CryptoUtils instance = null;

	public static String decryptAes(String pszPassword, String pszSrc)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// getBytes() with no argument uses the platform default charset, so the same password can
		// seed different bytes if the charset differs.
		byte[] pbKey = pszPassword.getBytes();
		final String sKeyAlg = "AES";
		KeyGenerator kGen = KeyGenerator.getInstance(sKeyAlg);
		SecureRandom encrypt = null;
		// From API 17 the generator is requested from the "Crypto" provider by name; older
		// versions take the default SHA1PRNG provider.
		if (Build.VERSION.SDK_INT >= 17)
			encrypt = SecureRandom.getInstance("SHA1PRNG","Crypto");
		else
			encrypt = SecureRandom.getInstance("SHA1PRNG");
		// The seed is set before the generator is given to init, so the key is drawn from a
		// generator seeded with the password bytes.
		encrypt.setSeed(pbKey);
		kGen.init(128, encrypt);

		SecretKey skey = kGen.generateKey();
		byte[] raw = skey.getEncoded();

		// Each pair of hex digits becomes one byte. For example, "0aff" gives {0x0a, (byte)0xff},
		// because Integer.valueOf("ff", 16) is 255 and byteValue() turns it into -1. An odd
		// trailing digit is dropped because the length is halved with integer division.
		int nSrcLen = pszSrc.length() / 2;
		byte[] pbSrc = new byte[nSrcLen];
		for (int i = 0; i < nSrcLen; i++) {
			pbSrc[i] = ((Integer.valueOf(
					pszSrc.substring(i * 2, i * 2 + 2), 16)).byteValue());
		}

		final String sCipherAlg = "AES/ECB/ZeroBytePadding";
		SecretKeySpec skeySpec = new SecretKeySpec(raw, sKeyAlg);
		Cipher cipher = Cipher.getInstance(sCipherAlg);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] pbReturn = cipher.doFinal(pbSrc);

		return new String(pbReturn);
	}

}
