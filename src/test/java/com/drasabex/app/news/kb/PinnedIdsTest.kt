/*
 * Inflates two bindings that refer to a layout or view by a fixed number and checks that those
 * numbers still resolve.
 */
package com.drasabex.app.news.kb

import android.view.LayoutInflater
import com.drasabex.app.news.kb.databinding.JuComJryyAppNewsKbAlphaActivityFirstBinding
import com.drasabex.app.news.kb.databinding.LoadingLottieBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bindings that name layouts and views by number find them: public.xml keeps those numbers. */
@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {
    @Test fun numericBindingsInflate() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val filler = JuComJryyAppNewsKbAlphaActivityFirstBinding.inflate(inflater)
        // The id must equal the fixed number exactly, so any renumbering of resources fails here.
        assertEquals(2131363877, filler.textView.id)
        val loading = LoadingLottieBinding.inflate(inflater)
        // This id is checked by its resource entry name rather than by number.
        assertEquals("header_text", loading.root.resources.getResourceEntryName(loading.headerText.id))
    }
}
