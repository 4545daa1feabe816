package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the backend's side of the server-list encoding: the ciphered fields of a server
 * (its config link and its host) are AES/CBC encrypted with the keys the app derives from its own
 * identity (package name and signing-certificate hash, AdCryptoHelper.getDeviceId(app, false)) and
 * its version digits (the version the served config gives it), and a long config link has two
 * characters swapped first (its priority and weight positions, 11 and 15 when unset). Only the
 * encrypting side is here.
 */
final class ServerListCipher {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    /** The app takes its version (YashaApplication.appVersion) from the config's android.version. */
    ServerListCipher(String appIdentity, String appVersion) {
        int first = appVersion.charAt(0) - '0', second = appVersion.charAt(1) - '0';
        String id = appIdentity.replace("\n", "");
        String reversed = new StringBuilder(id).reverse().toString();
        byte[] salt = sha256(new StringBuilder(swap(first, second, reversed)).reverse().toString());
        byte[] pass = sha256(swap(first, second, id));
        iv = new IvParameterSpec(HexFormat.of().formatHex(salt).substring(0, 16).getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(HexFormat.of().formatHex(pass).substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** A server's config link, swapped at (priority, weight) when longer than 16 characters. */
    String encryptLink(String link, Integer priority, Integer weight) {
        return encrypt(link.length() > 16
                ? swap(priority == null ? 11 : priority, weight == null ? 15 : weight, link) : link);
    }

    String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String swap(int a, int b, String s) {
        char[] chars = s.toCharArray();
        char first = chars[a];
        chars[a] = chars[b];
        chars[b] = first;
        return new String(chars);
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
