/*
 * A bare View that can only be built in code, since XML inflation needs an AttributeSet
 * constructor.
 */
package com.drasabex.app.news.infostream.util;

import android.content.Context;
import android.view.View;

public class StatusBarView extends View {


    public StatusBarView(Context context) {
        super(context);
    }
}
