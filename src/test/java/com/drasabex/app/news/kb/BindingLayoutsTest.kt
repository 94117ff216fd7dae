/*
 * Finds every generated binding class by scanning the source tree for `*Binding.java` files in
 * `databinding` directories. For each class, it calls the static `inflate` through a recording
 * inflater to learn which layout resource the class asks for. It then inflates that layout again
 * with the plain inflater and passes the view to the class's static `bind`. Classes that lack the
 * three-argument `inflate` are treated as merge layouts: they are inflated into a `FrameLayout`,
 * and that parent is what `bind` receives. Every exception is caught and collected, so a single
 * run reports all failing classes together.
 */
package com.drasabex.app.news.kb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class of the tree inflates its own layout and binds it (all views it looks up are there). */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** Inflates through [base] and remembers the last layout asked for (the binding's own layout). */
    private class Recording(private val base: LayoutInflater) : LayoutInflater(base, base.context) {
        /**
         * Stays 0 until an `inflate(int, …)` call passes through this instance, then holds the
         * last resource id seen. The loop reads it right after the binding's own `inflate`.
         */
        var layout = 0
        /**
         * A clone is a new `Recording` with its own `layout` field, so inflation done through a
         * clone is not recorded in this instance.
         */
        override fun cloneInContext(newContext: android.content.Context) = Recording(base.cloneInContext(newContext))
        override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            layout = resource
            return base.inflate(resource, root, attachToRoot)
        }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // The inflater comes from a fully set-up activity rather than the application, so layouts
        // are inflated with the activity's context and theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory. Each file path becomes a class name: for
        // example, `src/main/java/a/b/databinding/XBinding.java` becomes
        // `a.b.databinding.XBinding`.
        val names = File("src/main/java").walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.java") }
            .map { it.relativeTo(File("src/main/java")).path.removeSuffix(".java").replace(File.separatorChar, '.') }
            .sorted().toList()
        // A wrong working directory would find no files and no failures; this floor makes that
        // case fail instead of passing on an empty loop.
        assertTrue(names.size >= 150)
        val failed = mutableListOf<String>()
        for (name in names) {
            try {
                val cls = Class.forName(name)
                // which layout: the one the binding's own inflate() asks for
                val recording = Recording(inflater)
                // If the `(LayoutInflater, ViewGroup, boolean)` overload is missing, the class is
                // handled as a merge layout that needs a parent.
                val merge = runCatching { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType) }.isFailure
                if (merge) cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, recording, FrameLayout(activity))
                else cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, recording)
                // that layout, inflated afresh, and bind()
                val parent = FrameLayout(activity)
                // A merge layout has no root of its own, so it is attached to `parent` and
                // `parent` goes to `bind`. Other layouts are inflated detached, with `parent`
                // supplying only layout params.
                val root = if (merge) parent.also { inflater.inflate(recording.layout, it, true) } else inflater.inflate(recording.layout, parent, false)
                // A null result from `bind` also fails `isInstance`, so it counts as a failure.
                if (!cls.isInstance(cls.getMethod("bind", View::class.java).invoke(null, root))) failed += "$name: bind() gave no binding"
            } catch (e: InvocationTargetException) {
                // Reflection wraps whatever `inflate` or `bind` throws; the wrapped cause is the
                // useful message.
                failed += "$name: ${e.targetException}"
            } catch (e: Throwable) {
                failed += "$name: $e"
            }
        }
        // The assertion message lists every failed class, one per line.
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }
}
