/*
 * Round-trips a short string through XAESUtils with a seed and a fixed IV, in Base64, hex and
 * raw-byte forms.
 */
package com.prirario.nft.lib.android.foundation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XAESUtilsTest {
    /**
     * Sixteen ASCII characters give sixteen bytes, one AES block.
     */
    private static final String IV = "0123456789abcdef";

    @Test
    public void encryptsAndDecryptsOnceInitialised() {
        XUtils.init(RuntimeEnvironment.getApplication());
        // XUtils is initialised with the application before XAESUtils.init, the order this test
        // uses.
        XAESUtils.init();

        String base64 = XAESUtils.enryptToString("token", "seed", IV);
        assertNotEquals("token", base64);
        assertEquals("token", XAESUtils.decryptToString(base64, "seed", IV));
        // Decrypting with the wrong seed yields null rather than the text.
        assertNull(XAESUtils.decryptToString(base64, "other seed", IV));

        String hex = XAESUtils.encryptAndHex("token", "seed", IV);
        // Lowercasing, decoding and re-encoding gives back the same hex, so the output is in the
        // case bytes2HexString writes.
        assertEquals(hex, XConvertUtils.bytes2HexString(XConvertUtils.hexString2Bytes(hex.toLowerCase())));
        assertEquals("token", XAESUtils.decryptAnd2String(hex, "seed", IV));
    }

    @Test
    public void encryptsWithA256BitKeyInCbcModeAndABlockSizedIv() {
        byte[] encrypted = XAESUtils.encrypt("token", "seed", IV,
                XAESUtils.AesKeyLength.KEY_LENGTH_256, XAESUtils.AesMode.AEC_CBC_PKCS5PADDING);
        assertEquals("token", XAESUtils.decrypt(encrypted, "seed", IV,
                XAESUtils.AesKeyLength.KEY_LENGTH_256, XAESUtils.AesMode.AEC_CBC_PKCS5PADDING));
    }
}
