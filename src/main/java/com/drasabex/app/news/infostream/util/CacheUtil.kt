/*
 * Measures and deletes everything under the internal cache directory and, when external storage is
 * mounted, the external cache directory, walking directories recursively. The alias methods only
 * delegate. Sizes are shown in 1024-based steps from K to TB, with two decimals rounded half up.
 */
package com.drasabex.app.news.infostream.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * 缓存大小与清理（内部缓存目录 + 外部缓存目录）
 */
object CacheUtil {

    /** 缓存总字节数 */
    @JvmStatic
    fun getTotalCacheSize(context: Context): Long {
        var size = getFolderSize(context.cacheDir)
        // The external directory is counted only when storage is mounted. A null external
        // directory counts as 0.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return size
    }

    @JvmStatic
    fun getCacheSize(context: Context): Long = getTotalCacheSize(context)

    @JvmStatic
    fun getRealCacheSize(context: Context): Long = getTotalCacheSize(context)

    /** 缓存大小文字，例如 "0K"、"1.25MB" */
    @JvmStatic
    fun getCacheSizeText(context: Context): String = formatSize(getTotalCacheSize(context).toDouble())

    @JvmStatic
    fun getCacheSizeString(context: Context): String = getCacheSizeText(context)

    /** 删除内部与外部缓存目录中的文件 */
    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    @JvmStatic
    fun clearCache(context: Context) = clearAllCache(context)

    @JvmStatic
    fun clear(context: Context) = clearAllCache(context)

    /**
     * Deletes depth first and stops at the first child that fails. The cache directory passed in
     * is itself deleted at the end. clearAllCache ignores the result.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) return true
        if (dir.isDirectory) {
            dir.list()?.forEach { child ->
                if (!deleteDir(File(dir, child))) return false
            }
        }
        return dir.delete()
    }

    /**
     * A path that does not exist counts as 0. A directory whose listing is null contributes
     * nothing.
     */
    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /** 字节数转为文字；不足 1KB 时为 "0K" */
    @JvmStatic
    fun formatSize(size: Double): String {
        // Below 1024 bytes the result is "0K": 512 bytes gives "0K", 1536 bytes gives "1.50KB",
        // and 3145728 bytes gives "3.00MB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // The double is converted through its decimal string, so rounding works on the printed
            // value.
            return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    @JvmStatic
    fun format(size: Double): String = formatSize(size)
}
