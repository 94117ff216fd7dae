// Stand-in for the Baidu Mobads SDK: an express ad rendered as a plain view (AdView) with its title.
package com.baidu.mobads.sdk.api;

import localads.AdView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class PlainExpressResponse implements ExpressResponse {

    private final Context context;
    private final String title;
    private View view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;

    PlainExpressResponse(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void render() {
        final View rendered = getExpressAdView();
        if (interactionListener != null) {
            // Success comes at once with the view's current size, 0 by 0 until laid out; the SDK
            // reports once rendering ends.
            interactionListener.onAdRenderSuccess(rendered, rendered.getWidth(), rendered.getHeight());
        }
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = AdView.create(context, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dislikeListener != null) {
                        // The dislike callbacks fire in one go with a fixed reason; the SDK waits
                        // for the user's choice.
                        dislikeListener.onDislikeWindowShow();
                        dislikeListener.onDislikeItemClick("不感兴趣");
                        dislikeListener.onDislikeWindowClose();
                    }
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public void setAdPrivacyListener(ExpressAdPrivacyListener listener) {
    }

    @Override
    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }
}
