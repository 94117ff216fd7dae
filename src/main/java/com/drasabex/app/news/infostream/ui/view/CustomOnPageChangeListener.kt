/*
 * Watches a ViewPager's scroll callbacks and shows a short toast once scrolling has ended and
 * stayed ended for 200 ms. Scroll callbacks and the dragging state set the flag and cancel any
 * pending check. Page selection and the idle state clear the flag and post the delayed check on
 * the main looper, so any new scroll within those 200 ms drops the toast. While scrolling, an
 * offset just above zero jumps the pager to that position with no smooth scroll.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

/**
 * 自定义OnPageChangeListener实现类
 */
class CustomOnPageChangeListener(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener {

    // 定义变量用于记录滑动状态
    private var isScrolling = false
    private val handler = Handler(Looper.getMainLooper())
    private val context: Context = viewPager.context

    // 延迟检查滑动是否已停止
    private val stopCheckRunnable = Runnable {
        // The flag is read again when the runnable fires, so a scroll that began after posting
        // suppresses the toast.
        if (!isScrolling) {
            // 滑动已经停止
            Toast.makeText(context, "已停止滑动", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 处理页面滑动事件
        // position: 当前选中的页面索引
        // positionOffset: 从当前页面滑动到下一个页面的偏移量，取值范围为 0.0~1.0
        // positionOffsetPixels: 从当前页面滑动到下一个页面的像素偏移量
        isScrolling = true
        // Any check posted by onPageSelected or the idle state is dropped as soon as the page
        // moves again.
        handler.removeCallbacks(stopCheckRunnable)

        // 检查滑动是否结束
        if (positionOffsetPixels > 0 && positionOffset < 0.01) {
            // 滑动已经停止
            viewPager.setCurrentItem(position, false)
        }
    }

    override fun onPageSelected(position: Int) {
        // 处理页面选中事件
        // position: 选中的页面索引
        isScrolling = false
        handler.postDelayed(stopCheckRunnable, 200)
    }


    override fun onPageScrollStateChanged(state: Int) {
        // 处理页面滚动状态改变事件
        // state: 页面滚动状态，可以是 ViewPager.SCROLL_STATE_IDLE、ViewPager.SCROLL_STATE_DRAGGING 或 ViewPager.SCROLL_STATE_SETTLING
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                // 正在手动滑动
                isScrolling = true
                handler.removeCallbacks(stopCheckRunnable)
            }

            ViewPager.SCROLL_STATE_IDLE -> {
                // 滑动已经停止
                isScrolling = false
                handler.postDelayed(stopCheckRunnable, 200)
            }
        }
    }

}
