// Stand-in for the Pangle (穿山甲/GroMore) ad SDK: a template ad rendered as a plain view (AdView) with its title.
package com.bytedance.sdk.openadsdk;

import localads.AdView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Closing the ad shows no dislike dialog here: one click reports onShow and then a fixed reason at
 * once, where the real SDK lets the user pick a reason or cancel.
 */
final class PlainExpressAd implements TTNativeExpressAd {

    private final Context context;
    private final String title;
    private View view;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    PlainExpressAd(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void render() {
        View rendered = getExpressAdView();
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(rendered, rendered.getWidth(), rendered.getHeight());
        }
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = AdView.create(context, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(v, 0);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dislikeCallback != null) {
                        dislikeCallback.onShow();
                        dislikeCallback.onSelected(0, "不感兴趣", false);
                    }
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(v, 0);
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
    public void destroy() {
        view = null;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager() {
            @Override
            public boolean isExpress() {
                return true;
            }
        };
    }
}
