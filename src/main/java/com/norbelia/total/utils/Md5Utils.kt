/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 * The work sits in the companion function, which is called as Md5Utils.md5 without an instance.
 */
package com.norbelia.total.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * MD5工具类
 * 提供MD5加密功能
 *
 */
abstract class Md5Utils {
    companion object {

        /**
         * 对字符串进行MD5加密
         * @param password 待加密的字符串
         * @return 加密后的MD5字符串
         */
        fun md5(password: String): String {
            try {
                var md5: MessageDigest? = null
                md5 = MessageDigest.getInstance("MD5")
                val bytes: ByteArray = password.toByteArray(Charsets.UTF_8)
                val digest: ByteArray = md5!!.digest(bytes)
                val sb = StringBuffer()
                for (b in digest) {
                    // Masking with 0xff maps a negative byte into 0..255, so -1 prints as ff
                    // instead of ffffffff. One-digit results get a leading 0, so 0x0a prints as 0a
                    // and every byte takes exactly two characters.
                    var temp: String = Integer.toHexString(b.toInt() and 0xff)
                    if (temp.length < 2) {
                        temp = "0$temp"
                    }
                    sb.append(temp)
                }
                return sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // This is returned only when no MD5 provider is available.
                return ""
            }
        }
    }
}
