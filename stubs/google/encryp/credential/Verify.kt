// Stand-in for the native key and cipher provider (not to be had): real AES with the key from the
// setting verify.key (a system property), which the backend stand-in reads too.
package google.encryp.credential

import android.content.Context
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class Verify private constructor() {
    /** Encrypts the text: AES/ECB/PKCS5Padding, Base64 without line breaks. */
    fun b(input: String): String = Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(input.toByteArray()), Base64.NO_WRAP)

    /** Decrypts what b made; "" when the text is not such a value. */
    fun ds(base64: String): String = try {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.NO_WRAP)))
    } catch (e: Exception) {
        ""
    }

    private fun cipher(mode: Int): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key().toByteArray(), "AES")) }

    companion object {
        const val KEY_SETTING = "verify.key"
        private const val DEFAULT_KEY = "standin-key-0016"

        @JvmStatic
        val instance = Verify()

        fun key(): String = System.getProperty(KEY_SETTING) ?: DEFAULT_KEY

        /** The font-list key (UTF-8, 16 bytes). */
        @JvmStatic
        fun a(context: Context): String = key()
    }
}
