/*
 * Reads and writes favorites through the FavoriteDao taken from the application's session at
 * construction. Favorites are matched by title, and "newest" means the highest id. Every method
 * catches its own errors. Reads then return null or false, and writes are skipped.
 */
package com.drasabex.app.news.infostream.db

import android.content.Context
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.db.dao.FavoriteDao
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.util.LogUtils as Logger

/**
 * 数据库管理类
 */
class DbManager(context: Context) {


    /**
     * Favorite(收藏)的数据库操作类
     */
    private var mFavoriteDao: FavoriteDao?

    init {
        // The application context must be an InfoStreamApp, or the constructor throws. A null
        // session leaves the DAO null.
        val app = context.applicationContext as InfoStreamApp
        val s = app.session
        mFavoriteDao = s?.favoriteDao
    }

    /**
     * 删除收藏内容
     */
    fun deleteFavorite(favorite: Favorite) {
        try {
            val title = favorite.title
            // This finds the newest row with the same title and deletes it by that row's id. The
            // passed object's own id is ignored, and each call removes at most one row.
            val favorite1 = queryFavoriteByTitle(title)
            if (favorite1 != null) {
                mFavoriteDao?.deleteByKey(favorite1.id)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 查询所有收藏内容
     */
    fun queryAllFavoriteList(): List<Favorite>? {
        return try {
            // Returns null when the DAO is missing or loading fails.
            mFavoriteDao?.loadAll()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据文章内容查询收藏内容
     */
    fun queryFavoriteByTitle(title: String): Favorite? {
        try {
            // With a null DAO, !! throws. The empty catch below turns that into a null result.
            val builder = mFavoriteDao!!.queryBuilder()
            builder.where(FavoriteDao.Properties.Title.eq(title)).orderDesc(FavoriteDao.Properties.Id)

            val list = builder.list()
            // The rows are sorted by descending id, so the first one is the newest match.
            if (list != null && list.isNotEmpty()) {
                return list[0]
            }
        } catch (throwable: Throwable) {
        }

        return null
    }

    /**
     * 查询收藏内容是否存在
     */
    fun queryFavoriteExist(title: String): Boolean {
        var result: Boolean? = false

        try {
            val builder = mFavoriteDao!!.queryBuilder()
            builder.where(FavoriteDao.Properties.Title.eq(title)).orderDesc(FavoriteDao.Properties.Id)

            val list = builder.list()
            result = (list != null) && (list.size > 0)
        } catch (throwable: Throwable) {
        }

        // Stays false when the DAO is null or the query fails.
        return result!!
    }

    /**
     * 查询限定内容的收藏
     */
    fun queryFavoriteLimit(page : Int): List<Favorite>? {
        return try {
            val builder = mFavoriteDao!!.queryBuilder()
            // Pages start at zero with ten rows each. Page 2 skips 20 rows and returns the 21st to
            // 30th newest.
            builder.offset(page * 10).limit(10)
                    .orderDesc(FavoriteDao.Properties.Id)
            builder.list()
        } catch (e: Throwable) {
            null
        }

    }

    /**
     * 保存收藏内容
     */
    fun saveFavorite(favorite: Favorite) {
        try {
            // If the insert fails, the log line is skipped.
            mFavoriteDao?.insert(favorite)
            Logger.e("保存收藏=" + favorite.getTitle());
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
