/*
 * Encrypts and decrypts with AES in two ways. The public five-argument methods take the key
 * straight from the token's bytes, cut or zero-filled to the chosen length, and use the caller's
 * mode and IV. The three-argument string helpers instead derive a 256-bit key with PBKDF2 from the
 * token and a stored salt, use CBC with PKCS5 padding, and wrap the result as hex or Base64. The
 * salt is static state that init() must fill before those helpers run, and checkInit() enforces
 * this. Cipher errors are printed and turned into a null result instead of being thrown.
 */
package com.prirario.nft.lib.android.foundation.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class XAESUtils {

    /**
     * Key sizes in bits; the five-argument methods divide by 8, so 128, 192 and 256 give keys of
     * 16, 24 and 32 bytes.
     */
    public enum AesKeyLength {
        KEY_LENGTH_128(128),
        KEY_LENGTH_192(192),
        KEY_LENGTH_256(256);

        private int length;

        AesKeyLength(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }
    }

    /**
     * Each constant carries the transformation string passed to Cipher.getInstance.
     */
    public enum AesMode {
        AEC_CBC_PKCS5PADDING("AES/CBC/PKCS5Padding"),
        AEC_CBC_PKCS7PADDING("AES/CBC/PKCS7Padding"),
        AEC_EBC_PKCS5PADDING("AES/ECB/PKCS5Padding");

        private String mode;

        AesMode(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return mode;
        }
    }


    /**
     * init() fills this and getSecretKey() feeds it to PBKDF2; it is kept in shared preferences as
     * Base64, so the same token gives the same key after a restart.
     */
    private static byte[] salt;
    private static boolean inited;

    /**
     * Bit length of the PBKDF2 output, giving a 32-byte AES key.
     */
    private static final int KEY_LEN = 256;//长度256
    private static final int SALT_LEN = 32;
    // The IV is one AES block, 16 bytes, whatever the key length.
    private static final int IV_LEN = 16;

    /**
     * Loads the stored salt or, when the stored string is empty or absent, creates 32 random bytes
     * and saves them. Removing that preference makes the next init() create a new salt, and data
     * encrypted under the old key can then no longer be decrypted. Synchronized so two concurrent
     * calls cannot store different salts.
     */
    public static synchronized void init() {
        String saltStr = XSharedPreferencesUtils.getInstance().getString("salt", "");
        if (TextUtils.isEmpty(saltStr)) {
            salt = createSalt();
            saltStr = Base64.encodeToString(salt, Base64.DEFAULT);
            XSharedPreferencesUtils.getInstance().put("salt", saltStr);
        } else {
            salt = Base64.decode(saltStr, Base64.DEFAULT);
        }
        inited = true;
    }

    private static byte[] createSalt() {
        SecureRandom random = new SecureRandom();
        byte bytes[] = new byte[SALT_LEN];
        random.nextBytes(bytes);
        return bytes;
    }

    private static void checkInit() {
        if (!inited) {
            throw new IllegalStateException("XAESUtils is not init...");
        }
    }


    /**
     * Key bytes come from the token in the platform default charset, copied to the chosen length:
     * a 3-byte token with KEY_LENGTH_128 becomes those 3 bytes plus 13 zeros, and a longer token
     * is cut. The check counts IV characters, but the cipher needs exactly 16 IV bytes, so any
     * other byte length fails in init and yields null.
     */
    public static byte[] encrypt(String data, String apiToken, String initVector, AesKeyLength aesKeyLength, AesMode aesMode) {
        if (initVector != null && initVector.length() < IV_LEN) {
            throw new IllegalArgumentException("iv.length() should not small than " + IV_LEN);
        }
        try {
            byte[] key = Arrays.copyOf(apiToken.getBytes(), aesKeyLength.getLength() / 8);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(aesMode.getMode());
            byte[] rawData = data.getBytes("utf-8");
            // ECB takes no IV, so the IV is ignored in that mode; a null IV also selects the
            // two-argument init.
            if (initVector == null || aesMode == AesMode.AEC_EBC_PKCS5PADDING) {
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
            }
            return cipher.doFinal(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as the string overload but encrypts the given bytes without UTF-8 conversion.
     */
    public static byte[] encrypt(byte[] data, String apiToken, String initVector, AesKeyLength aesKeyLength, AesMode aesMode) {
        if (initVector != null && initVector.length() < IV_LEN) {
            throw new IllegalArgumentException("iv.length() should not small than " + IV_LEN);
        }
        try {
            byte[] key = Arrays.copyOf(apiToken.getBytes(), aesKeyLength.getLength() / 8);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance(aesMode.getMode());
            if (initVector == null || aesMode == AesMode.AEC_EBC_PKCS5PADDING) {
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same key rules as encrypt; the plaintext becomes a String in the platform default
     * charset, and an empty plaintext returns null, just as a failure does.
     */
    public static String decrypt(byte[] encrypted, String apiToken, String initVector, AesKeyLength aesKeyLength, AesMode aesMode) {
        if (initVector != null && initVector.length() < IV_LEN) {
            throw new IllegalArgumentException("iv.length() should not small than " + IV_LEN);
        }
        try {
            byte[] key = Arrays.copyOf(apiToken.getBytes(), aesKeyLength.getLength() / 8);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");  //TODO iv.getBytes() 应该与长度匹配报错内容
            Cipher cipher = Cipher.getInstance(aesMode.getMode());
            if (initVector == null || aesMode == AesMode.AEC_EBC_PKCS5PADDING) {
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
            }
            byte[] original = cipher.doFinal(encrypted);
            if (original != null && original.length > 0) {
                return new String(original);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as decrypt but returns the raw bytes; empty output also comes back as null.
     */
    public static byte[] decryptToByteArray(byte[] encrypted, String apiToken, String initVector, AesKeyLength aesKeyLength, AesMode aesMode) {
        if (initVector != null && initVector.length() < IV_LEN) {
            throw new IllegalArgumentException("iv.length() should not small than " + IV_LEN);
        }
        try {
            byte[] key = Arrays.copyOf(apiToken.getBytes(), aesKeyLength.getLength() / 8);
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");  //TODO iv.getBytes() 应该与长度匹配报错内容
            Cipher cipher = Cipher.getInstance(aesMode.getMode());
            if (initVector == null || aesMode == AesMode.AEC_EBC_PKCS5PADDING) {
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
            }
            byte[] original = cipher.doFinal(encrypted);
            if (original != null && original.length > 0) {
                return original;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Three-argument calls bind to the private salted encrypt and decrypt, not the public
     * five-argument ones; the ciphertext is returned as hex.
     */
    public static String encryptAndHex(String data, String apiToken, String initVector) {
        checkInit();
        byte[] bytes = encrypt(data, apiToken, initVector);
        return XConvertUtils.bytes2HexString(bytes);
    }


    /**
     * Expects the hex produced by encryptAndHex with the same token and IV.
     */
    public static String decryptAnd2String(String data, String apiToken, String initVector) {
        checkInit();
        byte[] bytes = XConvertUtils.hexString2Bytes(data);
        bytes = decrypt(bytes, apiToken, initVector);
        return bytes == null ? null : new String(bytes);
    }


    public static String enryptToString(String data, String apiToken, String initVector) {
        checkInit();
        byte[] bytes = encrypt(data, apiToken, initVector);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String decryptToString(String data, String apiToken, String initVector) {
        checkInit();
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        bytes = decrypt(bytes, apiToken, initVector);
        return bytes == null ? null : new String(bytes);
    }


    /**
     * Derives the key with PBKDF2 using HMAC-SHA1, the stored salt and 1000 iterations; the 32
     * output bytes are rewrapped as an AES key so Cipher accepts them.
     */
    private static SecretKey getSecretKey(String pwd) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, 1000, KEY_LEN);
        SecretKey secretKey = factory.generateSecret(spec);
        byte[] keyBytes = secretKey.getEncoded();
        return new SecretKeySpec(keyBytes, "AES");
    }

    private static byte[] encrypt(String data, String apiToken, String initVector) {
        try {
            SecretKey key = getSecretKey(apiToken);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] rawData = data.getBytes("utf-8");
            // There is no IV length check here; the IV string must encode to 16 bytes, or init
            // throws and null is returned.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(initVector.getBytes()));
            return cipher.doFinal(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decrypt(byte[] encrypted, String apiToken, String initVector) {
        try {
            SecretKey key = getSecretKey(apiToken);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(initVector.getBytes()));
            return cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密bytes
     */
    private static byte[] encrypt_byte(byte[] bytes, byte[] apiToken, byte[] iv) {
        // Key bytes are used as they are, so apiToken must be 16, 24 or 32 bytes and iv must be 16
        // bytes, or the exception is caught and null returned.
        try {
            SecretKey key = new SecretKeySpec(apiToken, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            //补全修整
            int blockSize = cipher.getBlockSize();
            int length = bytes.length;
            // NoPadding needs whole blocks, so the input is zero-filled up to the next multiple:
            // 20 bytes with a 16-byte block gives 20/16=1, plus 1, times 16 = 32, which adds 12
            // zeros. Exact multiples, including an empty array, stay as they are.
            if (bytes.length % blockSize != 0) {
                length = bytes.length / blockSize;
                length += 1;
                length *= blockSize;
            }
            byte[] nb = Arrays.copyOf(bytes, length);

            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(nb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密 bytes
     */
    private static byte[] decrypt_byte(byte[] encrypted, byte[] apiToken, byte[] iv) {
        try {
            SecretKey key = new SecretKeySpec(apiToken, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] original = cipher.doFinal(encrypted);
            //去除补全
            int len = original.length;
            // Scans back to the last non-zero byte and cuts there, which drops the fill zeros
            // along with any zeros that ended the data itself; an all-zero result keeps its full
            // length.
            for (int i = original.length - 1; i >= 0; i--) {
                if (original[i] != 0) {
                    len = i + 1;
                    break;
                }
            }
            return Arrays.copyOf(original, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
