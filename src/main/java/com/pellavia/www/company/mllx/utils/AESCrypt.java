/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, passing ciphertext
 * around as Base64 text. The constructor derives the key from a fixed seed and fixes the IV, so
 * every instance turns the same input into the same output. The single Cipher is re-initialized at
 * the start of each call, so one instance must not be shared by threads calling at the same time.
 */
package com.pellavia.www.company.mllx.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {


    private final SecretKeySpec key;
    private static final String SEED_16_CHARACTER = "AES_KEY_SEED_PLACEHOLDER";
    private AlgorithmParameterSpec spec;
    private final Cipher cipher;

    /**
     * A SHA-256 digest is 32 bytes, so copying it fills the key array exactly and gives a 256-bit
     * AES key.
     */
    public AESCrypt() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] key = new byte[32];

        digest.update(SEED_16_CHARACTER.getBytes("UTF-8"));
        byte[] data = new byte[key.length];
        System.arraycopy(digest.digest(), 0, data, 0, data.length);
        System.arraycopy(data, 0, key, 0, key.length);
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        this.key = new SecretKeySpec(key, "AES");
        spec = getIV();
    }

    /**
     * Sixteen bytes match the AES block size that CBC requires for the IV.
     */
    public AlgorithmParameterSpec getIV() {
        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 0x00);
        AlgorithmParameterSpec ivParameterSpec;
        ivParameterSpec = new IvParameterSpec(iv);
        return ivParameterSpec;
    }

    public String encrypt(String textToEncrypt) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encryptedTextBytes = cipher.doFinal(textToEncrypt.getBytes("UTF-8"));
        // Flag 0 equals Base64.DEFAULT, which can insert line breaks. decrypt decodes with the
        // same flag, which accepts them.
        return new String(Base64.encode(encryptedTextBytes, 0), "UTF-8");
    }

    public String decrypt(String textToDecrypt) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        byte[] encryptedTextBytes = Base64.decode(textToDecrypt, Base64.DEFAULT);
        byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes);
        return new String(decryptedTextBytes, "UTF-8");
    }


}
