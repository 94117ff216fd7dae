/*
 * Activity that closes itself on creation without showing any content.
 */
package com.android.ttcjpaysdk.base.framework;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 支付宝签约结果页
 */
public class CJPayAlipaySignReturnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // finish() only flags the activity for closing, so super.onCreate still runs afterwards.
        finish();
        super.onCreate(savedInstanceState);
    }
}
