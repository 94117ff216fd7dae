// Stand-in for the Pangle content SDK's draw-video page that lets the project's code run:
// an empty FrameLayout, as the stand-in has no video feed to show; when first shown it tells the params'
// listeners that the ad request and the content request failed.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DPDrawStandInFragment extends Fragment {

    DPWidgetDrawParams params;
    private boolean requested;

    @Override
    public void onResume() {
        super.onResume();
        if (requested || params == null) {
            return;
        }
        requested = true;
        if (params.adListener != null) {
            params.adListener.onDPAdRequestFail(-1, "no ad", null);
        }
        if (params.listener != null) {
            params.listener.onDPRequestFail(-1, "no content", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
