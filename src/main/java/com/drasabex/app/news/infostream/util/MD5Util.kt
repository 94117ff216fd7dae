/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 */
package com.drasabex.app.news.infostream.util

import java.security.MessageDigest

/**
 * MD5 摘要（十六进制）
 */
object MD5Util {

    @JvmStatic
    fun getMD5String(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // The 0xff mask makes byte -1 print as ff, not as a negative value.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
