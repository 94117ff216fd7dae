/*
 * Supplies view models that share one Application and one repository. A single factory for the
 * whole process is built on first request, taking its repository from the repository holder.
 * create then picks which view model to build by testing the requested class against four known
 * types, in order.
 */
package com.drasabex.app.news.infostream.model.net

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drasabex.app.news.infostream.business.vm.ApiAuditVm
import com.drasabex.app.news.infostream.business.vm.ApiCollectorVm
import com.drasabex.app.news.infostream.business.vm.CommonWebVM
import com.drasabex.app.news.infostream.business.vm.MainVM
import com.drasabex.app.news.infostream.model.net.MainRepository as AdApiModel
import com.drasabex.app.news.infostream.model.net.Injection as AppServices

/**
 * The private constructor forces callers through getInstance, so every view model built here
 * shares the same two dependencies.
 */
@Keep
class AppViewModelFactory private constructor(
    private val mApplication: Application,
    private val mRepository: AdApiModel
) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        /**
         * Volatile so that a thread skipping the lock in getInstance sees a fully built factory.
         * It keeps the Application for the life of the process.
         */
        @Keep
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: AppViewModelFactory? = null

        // Lazily creates the shared factory with double-checked locking
        @Keep
        fun getInstance(application: Application): AppViewModelFactory? {
            // This first check avoids taking the lock once the factory exists.
            if (INSTANCE == null) {
                synchronized(
                    AppViewModelFactory::class.java
                ) {
                    // Re-checking inside the lock stops two threads that both saw null from each
                    // building a factory. Once one exists, the application passed by a later
                    // caller is ignored.
                    if (INSTANCE == null) {
                        INSTANCE = AppViewModelFactory(
                            application,
                            AppServices.RepositoryHolder.getRepository()
                        )
                    }
                }
            }
            return INSTANCE
        }
    }

    /**
     * The cast holds because each branch builds the matched type, or a subtype of the requested
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is the listed type or one of its
        // supertypes. Asking for ViewModel itself therefore matches the first branch and yields a
        // MainVM. A class matching none of the branches throws IllegalArgumentException.
        return when {
            modelClass.isAssignableFrom(MainVM::class.java) -> (MainVM(
                mApplication,
                mRepository
            ) as T)

            modelClass.isAssignableFrom(CommonWebVM::class.java) -> (CommonWebVM(
                mApplication,
                mRepository
            ) as T)

            modelClass.isAssignableFrom(ApiCollectorVm::class.java) -> (ApiCollectorVm(
                mApplication,
                mRepository
            ) as T)

            modelClass.isAssignableFrom(ApiAuditVm::class.java) -> (ApiAuditVm(
                mApplication,
                mRepository
            ) as T)

            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }
}
