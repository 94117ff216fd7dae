/*
 * Restarts the app: given a process id in the "pid" extra, it kills that process and starts
 * RebootActivity in a new task to relaunch. Two seconds later it stops itself. The delayed stop
 * runs on a main-looper handler made in onCreate and cleared in onDestroy.
 */
package com.drasabex.app.news.infostream.business.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.drasabex.app.news.infostream.util.LogUtils;

public class RebootService extends Service {
  private Handler rebootHandler;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    rebootHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    rebootHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      // A null intent or a missing extra gives -1, which skips the kill and relaunch but still
      // schedules the stop.
      int pid = intent != null ? intent.getIntExtra("pid", -1) : -1;
      LogUtils.info("onStartCommand pid:" + pid);
      if (pid != -1) {
        android.os.Process.killProcess(pid);
        Intent reboot = new Intent(this, RebootActivity.class);
        // A service has no task of its own, so the activity needs a new one.
        reboot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(reboot);
      }
      rebootHandler.postDelayed(() -> finishReboot(), 2000);
    } catch (Exception e) {
      LogUtils.error("onStartCommand error" + e.getMessage());
      e.printStackTrace();
    }
    return super.onStartCommand(intent, flags, startId);
  }

  private void finishReboot() {
    stopSelf();
  }
}
