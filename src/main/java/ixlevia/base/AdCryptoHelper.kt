/*
 * Encrypts and decrypts Base64 text with AES/CBC/PKCS5 padding, using IV and key bytes derived
 * from the app's signing certificate hash and version digits. getDeviceId builds on
 * getPackageSignatureId. deriveTimeKey and deriveTimeKeyAlt hash that id after swapping two
 * characters at positions given by the version digits, and the key-based wrappers feed the two
 * hashes in as IV source and key source. The wrappers turn any exception into an empty string.
 * getAndroidIdToken builds a separate identifier from the Android ID.
 */
package ixlevia.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import senso.vpn.android.R
import ixlevia.YashaApplication

object AdCryptoHelper {
    fun toHex(bytes: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF undoes sign extension, so the byte -1 gives 255 and becomes "FF",
            // while 10 becomes "0A".
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * Either position out of range throws; equal positions return the text unchanged. For example,
     * swapChars(0, 2, "abc") gives "cba".
     */
    fun swapChars(pos1: Int, pos2: Int, str: String): String {
        if (pos1 < 0 || pos1 >= str.length || pos2 < 0 || pos2 >= str.length)
            throw IndexOutOfBoundsException("Invalid positions")
        val char1 = str[pos1]
        val swapped = StringBuilder(str)
        swapped.setCharAt(pos1, str[pos2])
        swapped.setCharAt(pos2, char1)
        return swapped.toString()
    }

    /**
     * A null from decryptAes becomes the text "null" through toString, while an exception from key
     * derivation leaves the empty string.
     */
    fun decryptWithKey(context: Application, ciphered: String): String {
        var decryptedText = ""
        try {
            decryptedText = decryptAes(
                ciphered,
                deriveTimeKey(context),
                deriveTimeKeyAlt(context)
            ).toString()
        } catch (e: Exception) {
        }
        return decryptedText
    }

    fun decryptAes(
        decryptMe: String,
        salt: ByteArray,
        pass: ByteArray
    ): String? {
        return try {
            // The first 16 lowercase hex characters are 16 ASCII bytes, which is the AES block
            // size, so salt must be at least 8 bytes or substring throws and null is returned.
            val iv = IvParameterSpec(toHex(salt).substring(0, 16).lowercase().toByteArray(Charsets.UTF_8))
            // The first 32 hex characters give a 32-byte key, so pass needs at least 16 bytes; a
            // SHA-256 digest has exactly 32.
            val skeySpec = SecretKeySpec(toHex(pass).substring(0, 32).lowercase().toByteArray(Charsets.UTF_8), "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            // Bad Base64, a wrong key or broken padding all land in the catch and return null.
            val decoded = android.util.Base64.decode(decryptMe, android.util.Base64.DEFAULT)
            String(cipher.doFinal(decoded), Charsets.UTF_8)
        } catch (ex: Exception) {
            null
        }
    }

    fun decryptWithAppName(context: Context, ciphered: String): String {
        var decryptedText = ""
        try {
            // The app name repeated twice is the IV source, and the signature id is the key
            // source.
            val md5mgs = context.getString(R.string.app_name) + context.getString(R.string.app_name)
            val cha = md5mgs.toByteArray(Charsets.UTF_8)
            val password = getDeviceId(context, false)
            val passByte = password.toByteArray(Charsets.UTF_8)
            decryptedText = decryptAes(ciphered, cha, passByte).toString()
        } catch (e: Exception) {
        }
        return decryptedText
    }

    fun encryptWithKey(context: Context, ciphered: String): String {
        var encryptedText = ""
        try {
            encryptedText = encryptAes(
                deriveTimeKey(context),
                ciphered,
                deriveTimeKeyAlt(context)
            ).toString()
        } catch (e: Exception) {
        }
        return encryptedText
    }

    fun encryptAes(
        salt: ByteArray,
        ciphered: String,
        pass: ByteArray
    ): String? {
        try {
            val iv = IvParameterSpec(toHex(salt).substring(0, 16).lowercase().toByteArray(Charsets.UTF_8))
            val skeySpec = SecretKeySpec(toHex(pass).substring(0, 32).lowercase().toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val original = ciphered.toByteArray(Charsets.UTF_8)
            val result = cipher.doFinal(original)
            // NO_WRAP keeps the output on one line, and decryptAes reads it back with DEFAULT.
            return android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP)
        } catch (ex: Exception) {
            return null
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun deriveTimeKey(context: Context): ByteArray {
        val appVersion = YashaApplication.appVersion
        // Every character of appVersion must be a decimal digit, or toInt throws, and there must
        // be at least two digits, since get(1) throws on a one-digit version.
        val doubleKey = appVersion?.toCharArray()?.map { it.toString().toInt() }
        val dateString = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
        val firstVersion = doubleKey?.get(0) ?: 0
        val secondVersion = doubleKey?.get(1) ?: 0

        // Reversing, swapping and reversing back swaps positions counted from the end. Id "abcd"
        // with version "01" gives "dcba", then "cdba", then "abdc", whose SHA-256 is the key. With
        // no appVersion the swap does nothing, and this equals deriveTimeKeyAlt.
        return MessageDigest.getInstance("SHA-256").digest(
            (swapChars(
                firstVersion,
                secondVersion,
                StringBuilder(getDeviceId(context, false)).reverse().toString()
                    .replace("\n", "")
                    .replace("\n", "")
            )).reversed().replace("\n", "").toByteArray(Charsets.UTF_8)
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    fun deriveTimeKeyAlt(context: Context): ByteArray {
        val appVersion = YashaApplication.appVersion
        val doubleKey = appVersion?.toCharArray()?.map { it.toString().toInt() }
        val dateString = DateTimeFormatter.ofPattern("yyyyMMddHH").format(LocalDateTime.now(ZoneOffset.UTC))

        return MessageDigest.getInstance("SHA-256").digest(
            swapChars(
                doubleKey?.get(0) ?: 0,
                doubleKey?.get(1) ?: 0,
                getDeviceId(context, false).replace("\n", "")
            ).replace("\n", "").toByteArray(Charsets.UTF_8)
        )
    }

    /**
     * The result is the package name followed by the Base64 of the SHA-256 of the first signing
     * certificate. DEFAULT Base64 ends with a newline, which is why callers strip "\n". If the
     * package is not found, only the package name is returned.
     */
    fun getPackageSignatureId(context: Context): String {
        val appPackageName: String = context.packageName
        var hash = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES)
            val signature = packageInfo.signatures!![0]
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(signature.toByteArray())
            hash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {

        }
        return appPackageName + hash
    }

    @SuppressLint("HardwareIds")
    fun getAndroidIdToken(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, "android_id") +
                    Settings.Secure.getString(context.contentResolver, "android_id") +
                    "55673890p4rl4s456j4u8rh4d4d456009rsjr6dddnedb7rdh67poc78ehrh990908jn"
        } catch (e: Exception) {
            "55673890p4rl4s456j4u8rh4d4d456009rsjr6nedb7rdh67poc78ehrh990908jn" + "55673890p4rl4s456j4u8rh4d4d456009rsjr6nedb7rdh67poc78ehrh990908jn"
        }
    }

    /**
     * Only an explicit true swaps two characters chosen by the version digits and strips newlines;
     * false or null return the signature id as is, newline included.
     */
    fun getDeviceId(context: Context, includeTime: Boolean?): String {
        return if (includeTime == true) {
            val appVersion = YashaApplication.appVersion
            val doubleKey = appVersion?.toCharArray()?.map { it.toString().toInt() }
            swapChars(
                doubleKey?.get(0) ?: 0,
                doubleKey?.get(1) ?: 0,
                getPackageSignatureId(context)
            ).replace("\n", "")
        } else {
            getPackageSignatureId(context)
        }
    }

}
