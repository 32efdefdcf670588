/*
 * Both encrypt and decrypt get their key from getKey. getKey loads the store file from the app's
 * files directory, or creates and saves a new 256-bit AES key when the file or the entry is
 * missing. Because getKey is synchronized on the class, calls run one at a time: after the first
 * call writes the file, a second call loads the same key. Each call to encrypt draws a fresh
 * random 12-byte IV, so encrypting the same text twice gives different strings.
 */
package com.teltatro.chamkasupplier.util.security;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the tokens the app stores (AES-GCM). The key is made on first use and kept in a PKCS12
 * key store file in the app's private storage. A ciphertext is the Base64 of IV followed by the
 * sealed bytes; decrypt gives null when the text is null or does not open with the stored key.
 */
public class KeyStoreCryptography {

    private static final String STORE_FILE = "app_keys.p12";
    private static final String KEY_ALIAS = "token_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    public static String encrypt(Context context, String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(context), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output starts as the IV, copied into an array of the final length. The sealed
            // bytes, which end with the 16-byte GCM tag, are then copied in from offset 12. For a
            // 5-byte text that makes 12 + 5 + 16 = 33 bytes before Base64.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Encryption failures reach the caller as an unchecked exception, while decrypt turns
            // every failure into null.
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    public static String decrypt(Context context, String text) {
        if (text == null) return null;
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 12 decoded bytes are the IV, and everything after them, tag included, is
            // opened. doFinal throws when the tag does not match the bytes or the key, and the
            // catch turns that into null.
            cipher.init(Cipher.DECRYPT_MODE, getKey(context), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized SecretKey getKey(Context context) throws Exception {
        File file = new File(context.getFilesDir(), STORE_FILE);
        // The store file and the key entry are both protected with the package name as their
        // password.
        char[] password = context.getPackageName().toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password);
            }
            KeyStore.Entry entry = store.getEntry(KEY_ALIAS, new KeyStore.PasswordProtection(password));
            // An existing file with no secret key under the alias falls through, and a new key is
            // added to the loaded store.
            if (entry instanceof KeyStore.SecretKeyEntry) return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        } else {
            store.load(null, password);
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        store.setEntry(KEY_ALIAS, new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(password));
        // The whole store is rewritten with the new key. Text sealed under any earlier key no
        // longer opens, so decrypt returns null for it.
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        return key;
    }
}
