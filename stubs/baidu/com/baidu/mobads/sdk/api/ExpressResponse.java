// Stand-in for the Baidu Mobads SDK (ExpressResponse): a template ad; the stand-in hands out PlainExpressResponse.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();
    }

    /** No callback the project implements. */
    interface ExpressAdPrivacyListener {
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    void render();

    View getExpressAdView();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdPrivacyListener(ExpressAdPrivacyListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);
}
