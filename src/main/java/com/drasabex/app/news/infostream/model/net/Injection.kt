/*
 * Builds the app's MainRepository by creating an IApiService from the Retrofit client, wrapping it
 * in an HTTP data source and pairing that with a local data source. provideDemoRepository
 * assembles a new repository on each call, while RepositoryHolder calls it once and shares the
 * result.
 */
package com.drasabex.app.news.infostream.model.net

import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.model.net.source.local.LocalDataSourceImpl
import com.drasabex.app.news.infostream.model.net.source.net.HttpDataSourceImpl

/**
 * 说明：工厂类
 */
class Injection {

    companion object {
        /**
         * 提供测试数据存储库
         */
        fun provideDemoRepository() : MainRepository {
            com.drasabex.app.news.infostream.util.LogUtils.e("flavor = " + BuildHolder.FLAVOR)
            val apiService = RetrofitClient.getInstance().create(IApiService::class.java)
            val httpDataSource = HttpDataSourceImpl(apiService)
            val mLocalDataSource = LocalDataSourceImpl()
            return MainRepository(mLocalDataSource, httpDataSource)
        }
    }

    /**
     * The one repository shared by the view model factory and the screens.
     */
    object RepositoryHolder {
        /**
         * Kotlin's lazy runs provideDemoRepository on first access and caches it, so both getters
         * below return the same instance.
         */
        private val sharedRepository: MainRepository by lazy { provideDemoRepository() }

        @JvmStatic
        fun getRepository(): MainRepository = sharedRepository

        @JvmStatic
        fun getInstance(): MainRepository = sharedRepository
    }
}
