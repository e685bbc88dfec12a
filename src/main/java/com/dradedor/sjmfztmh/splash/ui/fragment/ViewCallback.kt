/*
 * Callback used by FontFragment in two modes. Mode 0 takes EncryptionFontData, AES-CBC-decrypts
 * its payload into JSON, parses it into ResolveData, caches it to font_list_cache.json and hands
 * it to applyResolvedData. Any other mode takes a local path string and forwards it to the font
 * adapter through recyclerView.post. Both modes return Unit.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.os.Build
import android.widget.Toast
import com.bumptech.glide.AppUtils
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.JsonUtils
import com.dradedor.sjmfztmh.databinding.FragmentFontBinding
import com.dradedor.sjmfztmh.splash.data.EncryptionFontData
import com.dradedor.sjmfztmh.splash.data.ResolveData
import google.encryp.credential.Verify
import app.network2.NetworkUtils
import java.io.File
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ViewCallback(private val fragment: FontFragment, private val mode: Int) : Function1<Any?,Any?> {
    override operator fun invoke(obj:Any?): Any? {
        when(mode) {
            0 -> {
                val it = obj as EncryptionFontData
                        // The key's UTF-8 bytes must be 16, 24 or 32 long for AES, or init throws
                        // and the result becomes empty.
                        val key = Verify.a(AppContextHolder.appContext())
                        val keyIv = it.i

                        // 解密并处理 CBC 模式
                        val decryptedJson: String = try {
                            // 1. Base64 解码密文
                            val encryptedBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // API 26 and above use java.util.Base64; older versions fall back
                                // to android.util.Base64 without line wrapping.
                                java.util.Base64.getDecoder().decode(it.d)
                            } else {
                                android.util.Base64.decode(it.d, android.util.Base64.NO_WRAP)
                            }

                            // 2. 使用指定的 iv 参数创建 Cipher
                            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                            val secretKey = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")

                            // The IV bytes use the platform default charset and must total 16 for
                            // CBC.
                            val ivSpec = IvParameterSpec(keyIv.toByteArray())

                            // 4. 解密数据
                            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                            val decryptedBytes = cipher.doFinal(encryptedBytes)
                            String(decryptedBytes, Charset.forName("UTF-8"))
                        } catch (e: Exception) {
                            // Any decoding or decryption failure yields an empty string, which
                            // still goes to the parser below.
                            println("Error while decrypting (CBC compatible): $e")
                            ""
                        }

                        AppUtils.d("FontFragment", "解密后的数据: $decryptedJson")
                        
                        val resolveData = JsonUtils.fromJson(decryptedJson, ResolveData::class.java)
                        // A null parse result only shows a toast; nothing is cached or applied.
                        if (null == resolveData) {
                            Toast.makeText(fragment.context, "数据解析失败", Toast.LENGTH_SHORT).show()
                        } else {
                            // 数据存入缓存
                            try {
                                val cacheDir = NetworkUtils.getFontDataDir(fragment.requireContext())
                                val cacheFile = File(cacheDir, "font_list_cache.json")
                                val json = JsonUtils.toJson(resolveData)
                                // Overwrites any earlier cache file; a write failure is only
                                // logged, so the data is still applied.
                                cacheFile.outputStream().use { it.write(json.toByteArray()) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
    
                            // 应用数据
                            fragment.applyResolvedData(resolveData)
                        }
            }
            else -> {
                val localPath = obj as String
                // Skipped when the fragment is not added; post defers the adapter update to the
                // view's message queue.
                if (fragment.isAdded) {
                    (fragment.binding as FragmentFontBinding).recyclerView.post {
                        fragment.fontAdapter?.setLoadingLocalPath(localPath)
                    }
                }
            }
        }
        return Unit
    }
}
