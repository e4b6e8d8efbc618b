package com.galrelin.fishbowl.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.galrelin.fishbowl.App
import com.galrelin.fishbowl.ExchangeHost
import com.galrelin.fishbowl.MainActivity
import com.galrelin.fishbowl.db.AppDatabase
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.servers.StubServers

/**
 * Starts the app in its host (Robolectric: the real App from the manifest, then MainActivity) and
 * follows the steps file named by the system property `steps`, one step a line: `click <id name or
 * visible text>`, `type <id name> <text>`, `back`, `wait <seconds>`, `shot <file.png>`,
 * `sql <statement>`. `sql` lines before the first other step run before the start. After each step
 * it prints the visible views. Not a test: run it with `run.sh` (see the README).
 */
@RunWith(FishbowlLauncher.Host::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class)
class FishbowlLauncher {
    /** The host: starts the stand-in servers (stubs/servers) outside the app's sandbox, before the app. */
    class Host(testClass: Class<*>) : ExchangeHost(testClass) {
        init {
            StubServers.startAll()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val steps = File(System.getProperty("steps") ?: error("Give the steps file: -Dsteps=<file>")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val setup = steps.takeWhile { it.startsWith("sql ") }
        setup.forEach { step(null, it) }
        Browser.register(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        println("== start")
        printViews(controller.get())
        steps.drop(setup.size).forEach {
            println("== $it")
            step(controller.get(), it)
            Browser.serve(controller.get())
            printViews(controller.get())
        }
        controller.pause().stop().destroy()
    }

    private fun step(activity: MainActivity?, step: String) {
        // `${name}` in a step is the system property `name`, e.g. a stand-in's `${fishbowl.google-token.url}`
        val line = step.replace(Regex("\\$\\{([\\w.-]+)}")) { System.getProperty(it.groupValues[1]) ?: it.value }
        val (command, argument) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (command) {
            "sql" -> AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(argument)
            "wait" -> runFor(Duration.ofMillis((argument.toDouble() * 1000).toLong()))
            "back" -> activity!!.onBackPressedDispatcher.onBackPressed()
            "click" -> find(activity!!, argument)?.performClick() ?: println("no view '$argument'")
            "type" -> {
                val (name, text) = argument.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // A Material field is named by its TextInputLayout's id as well
                (find(activity!!, name).let { (it as? TextInputLayout)?.editText ?: it } as? EditText)?.setText(text) ?: println("no text field '$name'")
            }
            "shot" -> shot(activity!!, File(argument).let { if (it.isAbsolute) it else File(System.getProperty("launcher.dir") ?: ".", argument) })
            else -> println("unknown step '$line'")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main looper and the app's timers run for [duration]; background work runs meanwhile. */
    private fun runFor(duration: Duration) {
        val slice = Duration.ofMillis(100)
        var left = duration
        while (!left.isNegative && !left.isZero) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(slice)
            left = left.minus(slice)
        }
    }

    private fun find(activity: MainActivity, target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        return visibleViews(activity.window.decorView).firstOrNull {
            (id != 0 && it.id == id) || (it is TextView && it.text.toString() == target)
        }
    }

    private fun shot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun visibleViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleViews(group.getChildAt(it)) } } ?: emptyList())

    private fun printViews(activity: MainActivity) {
        visibleViews(activity.window.decorView).forEach { view ->
            val idName = if (view.id != View.NO_ID && (view.id ushr 24) != 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }
            val state = listOfNotNull(
                if (!view.isEnabled) "disabled" else null,
                (view as? CompoundButton)?.let { if (it.isChecked) "checked" else "unchecked" }
            )
            println(listOfNotNull(view.javaClass.simpleName, idName, text).plus(state).joinToString("  "))
        }
    }
}
