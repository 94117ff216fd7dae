/*
 * Relaunches the app: on creation it starts the package's own launch intent, then finishes itself
 * so it stays out of the back stack.
 */
package com.drasabex.app.news.infostream.business.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class RebootActivity extends Activity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    startActivity(intent);
    finish();
  }
}
