// Stand-in for the Pangle content SDK's draw-video page that lets the project's code run: it asks the local
// replacement server for the short videos (GET /dp/draw, through localads.AdFetch) and shows one plain page per
// video, paged vertically (the cover image and the title; no video is played). The params' listener hears
// onDPRequestStart, then onDPRequestSuccess or onDPRequestFail (nothing given, or no server; the page stays empty),
// and onDPPageChange/onDPVideoPlay for each page that shows; the ad listener is told that no ad came.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localads.AdFetch;

public class DPDrawStandInFragment extends Fragment {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    DPWidgetDrawParams params;
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private ViewPager2 pager;
    private boolean hidden;
    /** The page last reported as shown; -1 while the page is not on screen. */
    private int shownPage = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setLayoutParams(new ViewGroup.LayoutParams(MATCH, MATCH));
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new Pages());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        return pager;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params != null && params.adListener != null) {
            params.adListener.onDPAdRequestFail(-1, "no ad", null);
        }
        if (params != null && params.listener != null) {
            params.listener.onDPRequestStart(null);
        }
        AdFetch.fetch(requireContext(), "/dp/draw", new AdFetch.DataCallback() {
            @Override
            public void onData(List<JSONObject> data) {
                if (data.isEmpty()) {
                    onFail(-1, "no content");
                    return;
                }
                videos.clear();
                for (JSONObject item : data) {
                    Map<String, Object> video = new HashMap<>();
                    video.put("id", item.optString("video_id"));
                    video.put("title", item.optString("title"));
                    video.put("cover", item.optString("cover"));
                    videos.add(video);
                }
                if (params != null && params.listener != null) {
                    params.listener.onDPRequestSuccess(new ArrayList<>(videos));
                }
                pager.getAdapter().notifyDataSetChanged();
                showPage();
            }

            @Override
            public void onFail(int code, String msg) {
                if (params != null && params.listener != null) {
                    params.listener.onDPRequestFail(code, msg, null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        shownPage = -1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            shownPage = -1;
        }
        showPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            shownPage = -1;
        }
        showPage();
    }

    /** Reports the current page once each time it comes on screen. */
    private void showPage() {
        if (!isResumed() || hidden || !getUserVisibleHint() || videos.isEmpty()
                || pager.getCurrentItem() == shownPage) {
            return;
        }
        shownPage = pager.getCurrentItem();
        if (params != null && params.listener != null) {
            params.listener.onDPPageChange(shownPage);
            params.listener.onDPVideoPlay(videos.get(shownPage));
        }
    }

    /** One full-size page per video: the cover fitted to the width, the title at the bottom. */
    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(MATCH, MATCH));
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(cover, new FrameLayout.LayoutParams(MATCH, MATCH));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad * 4);
            page.addView(title, new FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup page = (ViewGroup) holder.itemView;
            ((TextView) page.getChildAt(1)).setText((String) videos.get(position).get("title"));
            Glide.with(page).load(videos.get(position).get("cover")).into((ImageView) page.getChildAt(0));
        }
    }
}
