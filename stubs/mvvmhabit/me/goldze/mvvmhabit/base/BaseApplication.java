// Stand-in for MVVMHabit's (me.goldze.mvvmhabit, by goldze) BaseApplication, written from the project's calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;

/** An Application that keeps itself as the process-wide instance. */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /** Keeps the application instance (for use when the Application does not extend BaseApplication). */
    public static synchronized void setApplication(@NonNull Application application) {
        sInstance = application;
    }

    /** The application instance; throws when none was set. */
    public static Application getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return sInstance;
    }
}
