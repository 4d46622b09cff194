/*
 * Decrypts AES-CBC ciphertext that arrives as Base64 text, through one shared instance, with the
 * key and iv passed on each call. decrypt decodes the Base64, runs the cipher, then reads the
 * bytes in the named charset.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over Base64 text: the form of the token the server hands out at sign-in
 * (a TokenEntity as JSON). {@link #KEY} and {@link #IV} are the server's key and initial vector,
 * used as UTF-8 bytes (16 bytes each, AES-128).
 */
public class CryptoHelper {

    public static final String KEY = "kSvcStubKey16Byt";
    public static final String IV = "kSvcStubIv16Byte";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final CryptoHelper INSTANCE = new CryptoHelper();

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Decodes the Base64 data, decrypts it and reads the plain bytes in the given charset.
     * Throws if the data is not Base64 or was not encrypted with this key and iv.
     */
    public String decrypt(String data, String charset, String key, String iv) throws Exception {
        // A new Cipher is made for each call, so the instance keeps no cipher state between calls.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 length picks the AES size (16, 24 or 32 bytes), and the iv must be 16
        // bytes; any other length makes init throw.
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        // Base64.DEFAULT accepts line breaks in the data. doFinal throws BadPaddingException when
        // the padding does not check out.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, Charset.forName(charset));
    }
}
