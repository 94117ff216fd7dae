/*
 * Frame layout exposing a progress bar and text view for a load-more footer; setText does nothing
 * while textView is null and shows null text as "null".
 */
package com.drasabex.app.news.infostream.ad;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreView extends FrameLayout {

    private ProgressBar progressBar;

    private TextView textView;

    protected LoadMoreView() {
        super(null);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        if (textView != null)
            textView.setText(String.valueOf(text));
    }

}
