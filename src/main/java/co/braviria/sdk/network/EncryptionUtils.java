/*
 * Provides Base64 helpers that append or strip a four-digit random suffix, plus password-based AES
 * encryption of a token. encryptToken derives 48 bytes from the password with PBKDF2 and a fresh
 * random salt. It uses the first 32 bytes as the AES key and the last 16 as the IV, and returns
 * Base64 of the ciphertext followed by the salt.
 */
package co.braviria.sdk.network;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {
    private EncryptionUtils() {
    }

    public static String decode(final String time) {
        byte[] bytes = Base64.decode(time, Base64.DEFAULT);
        String decodedBytesString = "";
        try {
            decodedBytesString = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Keeps only the last four characters, which matches the four-digit suffix that encode
        // appends; decoded text shorter than four characters makes substring throw.
        return decodedBytesString.substring(decodedBytesString.length() - 4);
    }

    public static String encode(final String toEncode) {
        final int min = 1000;
        final int range = 9000;
        // nextInt(9000) gives 0 to 8999, so adding 1000 yields 1000 to 9999, always four digits;
        // for example, "abc" may become "abc4821".
        final int random = new Random().nextInt(range) + min;
        String encoded = toEncode + String.valueOf(random);

        byte[] bytes = new byte[0];
        try {
            bytes = encoded.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String encryptToken(String token, String password) {
        try {
            byte[] salt = new byte[8];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(salt);

            // 100 iterations at a 384-bit length give 48 bytes: 32 for an AES-256 key and 16 for
            // the CBC IV.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 100, 384);
            byte[] key48 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(keySpec).getEncoded();

            byte[] aesKeyBytes = Arrays.copyOfRange(key48, 0, 32);
            SecretKeySpec aesKey = new SecretKeySpec(aesKeyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] ivBytes = Arrays.copyOfRange(key48, 32, 48);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(ivBytes));
            byte[] encryptedBytes = cipher.doFinal(token.getBytes("UTF-8"));

            ByteArrayOutputStream concatenatedBytesOutputStream = new ByteArrayOutputStream();
            concatenatedBytesOutputStream.write(encryptedBytes);
            concatenatedBytesOutputStream.write(salt);

            // Base64.DEFAULT inserts line breaks, so newlines and spaces are removed to keep the
            // value on one header line.
            return Base64.encodeToString(concatenatedBytesOutputStream.toByteArray(),
                    Base64.DEFAULT).replace("\n", "").replace(" ", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
