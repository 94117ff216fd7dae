/*
 * Activity subclass with no members, keeping Activity's default behaviour.
 */
package com.drasabex.app.news.infostream.ad;

import android.app.Activity;

public class MediationFeedRecyclerViewActivity extends Activity{

}
