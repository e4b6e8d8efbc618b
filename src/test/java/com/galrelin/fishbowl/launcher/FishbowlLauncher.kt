package com.galrelin.fishbowl.launcher

import android.app.Activity
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.android.internal.util.XmlUtils
import com.galrelin.fishbowl.App
import com.galrelin.fishbowl.ExchangeHost
import com.galrelin.fishbowl.MainActivity
import com.galrelin.fishbowl.db.AppDatabase
import com.galrelin.fishbowl.end
import com.galrelin.fishbowl.repositories.LocalSettingsRepository
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.lang.reflect.ParameterizedType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stubs.servers.StubServers

/**
 * Starts the app in its host (Robolectric: the real App from the manifest, then MainActivity) on a
 * landscape tablet and follows the steps file named by the system property `steps`, one step a line
 * (see the README's table). Lines before the first other step set the device up before the start:
 * `setting` and `pref` files are written before the App is created, `sql`, `device-owner`, `model` and
 * `upright` (the tablet held upright) act before MainActivity starts. After each step it prints the windows' visible views (dialogs and
 * bottom sheets above the activity), a new toast and the activities the app started outside itself.
 * Not a test: run it with `run.sh` (see the README).
 */
@RunWith(FishbowlLauncher.Host::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = App::class, qualifiers = "w1280dp-h800dp-land")
class FishbowlLauncher {
    /** The host: starts the stand-in servers (stubs/servers) outside the app's sandbox, before the app. */
    class Host(testClass: Class<*>) : ExchangeHost(testClass) {
        init {
            StubServers.startAll()
        }
    }

    private val app by lazy { RuntimeEnvironment.getApplication() }
    /**
     * Only a leading run of these counts as setup. Later in the file, sql, device-owner, model and
     * upright run as ordinary steps once the activity has started, and setting or pref print as
     * unknown.
     */
    private val setupSteps = setOf("sql", "setting", "pref", "device-owner", "model", "upright")
    private var toast: Toast? = null
    // The image picker the app started and that has not answered yet
    private var picker: Intent? = null
    /**
     * Taken once when the launcher is built, so every `${now}` in the file expands to the same
     * value.
     */
    private val started = System.currentTimeMillis()

    @Test
    fun run() {
        // Each line is trimmed, blank and `#` lines are dropped, and properties are expanded
        // before the setup lines are split off.
        val steps = File(System.getProperty("steps") ?: error("Give the steps file: -Dsteps=<file>")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map(::expand)
        // Setup ends at the first line whose command is not a setup command.
        val setup = steps.takeWhile { it.substringBefore(' ') in setupSteps }
        // Where Robolectric puts the app's data directory when it creates the App
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${App::class.java.`package`!!.name}-dataDir").toFile()
        // Settings and prefs are written before any setup step touches app. The lazily created App
        // finds them when it starts, and an sql step below creates it.
        writeSettings(dataDir, setup.filter { it.startsWith("setting ") })
        writePrefs(dataDir, setup.filter { it.startsWith("pref ") })
        // No activity exists yet. These commands never use it, and back or pick here would throw
        // on the null.
        setup.filterNot { it.startsWith("setting ") || it.startsWith("pref ") }.forEach { step(null, it) }
        Browser.register(app)
        // setup() takes MainActivity through create, start and resume and makes it visible, so
        // windows() finds its decor view.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Callbacks the app registered while starting hear of the network before the first screen
        // is printed.
        announceNetwork()
        println("== start")
        printScreen()
        steps.drop(setup.size).forEach {
            println("== $it")
            step(controller.get(), it)
            Browser.serve(controller.get())
            printScreen()
        }
        controller.pause().stop().destroy()
    }

    /** `${name}` in a step is the system property `name` (a stand-in's `${fishbowl.google-token.url}`), `${now}` the epoch ms at the start. */
    private fun expand(step: String) = step.replace(Regex("\\$\\{([\\w.-]+)}")) {
        // An unset property is left as written, so `${x}` stays `${x}`.
        if (it.groupValues[1] == "now") started.toString() else System.getProperty(it.groupValues[1]) ?: it.value
    }

    private fun step(activity: MainActivity?, line: String) {
        // A step without an argument gets "", so `back` splits to (back, "").
        val (command, argument) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // wait takes seconds, so `wait 1.5` runs 1500 ms. back and pick use activity!!, so they
        // must come after setup.
        when (command) {
            "sql" -> AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(argument)
            "device-owner" -> deviceOwner()
            "model" -> ShadowBuild.setModel(argument)
            "upright" -> RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port")
            "wait" -> runFor(Duration.ofMillis((argument.toDouble() * 1000).toLong()))
            "back" -> back(activity!!)
            // A tap on a text holding a link lands on the link
            "click" -> tap(argument, View::isClickable) { view -> (view as? TextView)?.let { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.firstOrNull() }?.onClick(view) ?: view.performClick() }
            "longclick" -> tap(argument, View::isLongClickable) { it.performLongClick() }
            "type" -> type(argument)
            "scroll" -> scroll(argument)
            "drag" -> drag(argument)
            "pick" -> pick(activity!!, file(argument))
            "shot" -> shot(file(argument))
            else -> println("unknown step '$line'")
        }
        // Posted work runs out before the next step or the printing, and networks registered by
        // that work are announced.
        shadowOf(Looper.getMainLooper()).idle()
        announceNetwork()
    }

    // The network callbacks the device has told of its network
    private val announced = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** The device is online: each new network callback hears of its network, as ConnectivityManager tells one on registering. */
    private fun announceNetwork() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // announced.add is false for a callback already told, so each callback hears onAvailable
        // once. An active network must exist.
        shadowOf(manager).networkCallbacks.filter { announced.add(it) }.forEach { it.onAvailable(manager.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Relative names resolve against the launcher.dir property, else against the working
     * directory.
     */
    private fun file(name: String) = File(name).let { if (it.isAbsolute) it else File(System.getProperty("launcher.dir") ?: ".", name) }

    /** SharedPreferences files as the app finds them when it starts: `pref <file> <key> <value>`, typed by the value. */
    private fun writePrefs(dataDir: File, lines: List<String>) {
        // Lines group by file, so two `pref a ...` lines go into one a.xml and a repeated key
        // keeps its last value. The value is the rest of the line and may hold spaces. `true`
        // becomes a Boolean, `42` an Int, `3000000000` a Long and anything else a String. A line
        // with fewer than four words throws.
        lines.map { it.split(' ', limit = 4) }.groupBy { it[1] }.forEach { (name, entries) ->
            val values = entries.associate { (_, _, key, value) ->
                key to (value.toBooleanStrictOrNull() ?: value.toIntOrNull() ?: value.toLongOrNull() ?: value)
            }
            // Written as shared_prefs/<name>.xml in the data directory, in the map XML form
            // SharedPreferences reads.
            File(dataDir, "shared_prefs/$name.xml").apply { parentFile!!.mkdirs() }.outputStream().use { XmlUtils.writeMapXml(values, it) }
        }
    }

    /**
     * The app's preferences DataStore as the app finds it when it starts: `setting <KEY> <value>` writes the entry that
     * LocalSettingsRepository names KEY, typed as it declares the key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSettings(dataDir: File, lines: List<String>) {
        // Without setting lines no DataStore file is created.
        if (lines.isEmpty()) return
        // The file DataModule.createDataStore names, in the files directory
        val store = PreferenceDataStoreFactory.create { File(dataDir, "files/datastore/com.galrelin.fishbowl.prefs.preferences_pb") }
        runBlocking {
            store.edit { preferences ->
                lines.map { it.split(' ', limit = 3) }.forEach { (_, key, value) ->
                    val field = LocalSettingsRepository::class.java.getDeclaredField(key).apply { isAccessible = true }
                    // KEY names a static Preferences.Key field, and its type argument picks the
                    // parse: Key<Long> turns `30` into 30L. Other types store the text as it is.
                    // An unknown KEY throws NoSuchFieldException.
                    preferences[field.get(null) as Preferences.Key<Any>] = when ((field.genericType as ParameterizedType).actualTypeArguments[0]) {
                        java.lang.Long::class.java -> value.toLong()
                        java.lang.Integer::class.java -> value.toInt()
                        java.lang.Boolean::class.java -> value.toBooleanStrict()
                        else -> value
                    }
                }
            }
        }
        store.end()
    }

    /** The app's device admin receiver (from the manifest) is the device owner. */
    private fun deviceOwner() {
        // first() throws unless the manifest declares a receiver for ACTION_DEVICE_ADMIN_ENABLED
        // in the app's own package.
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.packageName), 0).first().activityInfo
        val admin = ComponentName(receiver.packageName, receiver.name)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).apply {
            setActiveAdmin(admin)
            setDeviceOwner(admin)
        }
    }

    /** The main looper and the app's timers run for [duration], as much real time passing; background work runs meanwhile. */
    private fun runFor(duration: Duration) {
        // Time passes in 100 ms slices, so 250 ms runs as 100, 100 and 50. The sleep lets threads
        // off the main looper keep pace with the looper's clock.
        val slice = Duration.ofMillis(100)
        var left = duration
        // A zero or negative duration runs nothing.
        while (!left.isNegative && !left.isZero) {
            val next = if (left < slice) left else slice
            Thread.sleep(next.toMillis())
            shadowOf(Looper.getMainLooper()).idleFor(next)
            announceNetwork()
            // Drawing on each slice lets drawers and scrollers move on as the clock advances.
            frame()
            left = left.minus(next)
        }
    }

    /** The shown windows' roots, topmost first: popups, dialogs and bottom sheets, then the activity. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.reversed()

    /**
     * The view a person means by [target] (id name, visible text, hint or content description), topmost window first;
     * `<label> #n` is the n-th such view of that window, from the top.
     */
    private fun find(target: String, where: (View) -> Boolean = { true }): View? {
        // `Save #2` gives the label Save and the second match. Without `#n` the first match
        // counts.
        val nth = Regex("(.*) #(\\d+)").matchEntire(target)
        val label = nth?.groupValues?.get(1) ?: target
        // getIdentifier gives 0 when the label names no id, and then only descriptions, texts and
        // hints match.
        val id = app.resources.getIdentifier(label, "id", app.packageName)
        // The first window holding the n-th match wins. A window with fewer matches is passed over
        // for the ones below it.
        return windows().firstNotNullOfOrNull { window ->
            visibleViews(window).filter { view ->
                where(view) && ((id != 0 && view.id == id) || view.contentDescription?.toString() == label ||
                    (view is TextView && (view.text.toString() == label || view.hint?.toString() == label)))
            }.getOrNull((nth?.groupValues?.get(2)?.toInt() ?: 1) - 1)
        }
    }

    /** `scroll <label> <dp>`: a person's swipe moving the list or page that holds the label by dp (up where negative). */
    private fun scroll(argument: String) {
        val label = argument.substringBeforeLast(' ')
        val dp = argument.substringAfterLast(' ').toFloat()
        val view = find(label) ?: return println("no view '$label'")
        // The view itself, or its nearest ancestor that can still scroll that way. A negative dp
        // looks upward.
        val scroller = generateSequence(view) { it.parent as? View }.firstOrNull { it.canScrollVertically(if (dp < 0) -1 else 1) }
            ?: return println("nothing to scroll")
        // dp become pixels, so 100 dp at density 2 moves 200 px.
        scroller.scrollBy(0, (dp * app.resources.displayMetrics.density).toInt())
    }

    /** A person's back key: the topmost window gets it (a sheet, dialog or popup closes), else the activity. */
    private fun back(activity: MainActivity) {
        // Throws when no window is shown.
        val top = windows().first()
        // The activity's back goes through its dispatcher so registered callbacks run. Other
        // windows get a down and an up, since a dialog acts on the release.
        if (top === activity.window.decorView) activity.onBackPressedDispatcher.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    /** `drag <label> <from> <to>`: a finger pressed on the view at fraction `from` of its width, moved to `to` and lifted. */
    private fun drag(argument: String) {
        val words = argument.split(' ')
        val label = words.dropLast(2).joinToString(" ")
        val view = find(label) ?: return println("no view '$label'")
        // The last two words are fractions and the rest is the label: `drag Volume 0.1 0.9` on a
        // 500 px view runs from 50 to 450 px.
        val (from, to) = words.takeLast(2).map { it.toFloat() * view.width }
        // Every event of the gesture shares this down time, as one MotionEvent stream must.
        val down = SystemClock.uptimeMillis()
        // Half the view's height, in the view's own coordinates, since the events go straight to
        // it.
        val y = view.height / 2f
        fun touch(action: Int, x: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // Each event is followed by 20 ms of looper time, so the 12 events take about 240 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Then come ten moves, the i-th at from + (to - from) * i / 10, and the lift at to.
        touch(MotionEvent.ACTION_DOWN, from)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10) }
        touch(MotionEvent.ACTION_UP, to)
    }

    /** A person's tap on [target]: it lands on the nearest [pressable] view from the label up; a disabled one does nothing. */
    private fun tap(target: String, pressable: (View) -> Boolean, press: (View) -> Unit) {
        val view = find(target) ?: return println("no view '$target'")
        // Without a pressable ancestor the found view itself is pressed.
        val hit = generateSequence(view) { it.parent as? View }.firstOrNull(pressable) ?: view
        if (hit.isEnabled) press(hit) else println("disabled")
    }

    /** `type <id name or hint> <text>`: the hint may have spaces, so the longest start of the line that names a field counts. */
    private fun type(argument: String) {
        val words = argument.split(' ')
        // The longest start is tried first, keeping at least one word for the text: `Room name
        // Board room` tries three words, then two.
        for (n in words.size - 1 downTo 1) {
            val field = find(words.take(n).joinToString(" ")) { it is EditText || it is TextInputLayout }
                .let { (it as? TextInputLayout)?.editText ?: it as EditText? } ?: continue
            field.requestFocus()
            // Replaces any text already in the field.
            field.setText(words.drop(n).joinToString(" "))
            return
        }
        println("no text field in '$argument'")
    }

    /** Answers the image picker the app started with [file], as the system's picker hands back a picked picture. */
    private fun pick(activity: Activity, file: File) {
        // printScreen sets picker when the app starts an outside activity for GET_CONTENT,
        // OPEN_DOCUMENT or PICK.
        val request = picker ?: return println("no image picker open")
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + Uri.encode(file.name))
        // Reads of this uri through the content resolver get the file's bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Cleared before the result, so a second pick without a new picker reports none open.
        picker = null
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    // The screen's pixels, drawn anew on each frame
    private var screen: Bitmap? = null
    private var screenCanvas: Canvas? = null

    /** Draws a frame of the screen, the activity and the windows over it, as the display does (drawing moves drawers and scrollers on). */
    private fun frame(): Bitmap {
        val display = app.resources.displayMetrics
        // The bitmap is kept while the display size stays the same. `upright` changes the size,
        // and a new bitmap is made.
        val bitmap = screen?.takeIf { it.width == display.widthPixels && it.height == display.heightPixels }
            ?: Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888).also {
                screen = it
                screenCanvas = Canvas(it)
            }
        // Cleared on each frame so the last frame does not show through transparent parts.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = screenCanvas!!
        // Bottom window first, so each upper window paints over those below it.
        windows().reversed().forEach { window ->
            // Placed and dimmed behind as the window manager does: by the window's gravity and flags
            val attributes = window.layoutParams as WindowManager.LayoutParams
            // The dim covers only what is drawn so far, which is the windows below.
            if (attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(attributes.dimAmount, 0f, 0f, 0f))
            // Gravity.apply places a window of its size in the screen rect, shifted by its x and
            // y.
            val at = Rect().also { Gravity.apply(attributes.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), attributes.x, attributes.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun shot(file: File) {
        val bitmap = frame()
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    /**
     * Parents come before their children, and a hidden view drops its whole subtree.
     */
    private fun visibleViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleViews(group.getChildAt(it)) } } ?: emptyList())

    private fun printScreen() {
        windows().reversed().forEachIndexed { index, window ->
            if (index > 0) {
                val type = (window.layoutParams as WindowManager.LayoutParams).type
                println(when {
                    // Window types in the sub-window range are popups. Otherwise the Material
                    // bottom sheet id marks a sheet.
                    type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW -> "-- popup"
                    window.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) != null -> "-- bottom sheet"
                    else -> "-- dialog"
                })
            }
            visibleViews(window).forEach { printView(it) }
        }
        // Prints only a toast other than the one printed last, so the same Toast shown again
        // prints nothing.
        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it
            println("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        // nextStartedActivity removes each intent it returns and gives null when none are left,
        // which ends the sequence. Starts inside the app are not printed.
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.packageName != app.packageName }.forEach { intent ->
            if (intent.action in setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK)) picker = intent
            val extras = intent.extras?.let { extras -> extras.keySet().map { key -> "$key=${extras.get(key).let { if (it is Array<*>) it.contentToString() else it }}" } }
            println(listOfNotNull("started", intent.action, intent.dataString, intent.type, intent.component?.flattenToShortString())
                .plus(extras ?: emptyList()).joinToString("  "))
        }
    }

    private fun printView(view: View) {
        // Ids with a zero top byte, such as those from View.generateViewId, have no resource name.
        // runCatching covers ids that have no entry.
        val idName = if (view.id != View.NO_ID && (view.id ushr 24) != 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }
        val hint = (view as? TextView)?.hint?.toString()?.takeIf { it.isNotEmpty() }?.let { "hint \"$it\"" }
        val description = view.contentDescription?.toString()?.takeIf { it.isNotEmpty() }?.let { "description \"$it\"" }
        val state = listOfNotNull(
            if (!view.isEnabled) "disabled" else null,
            (view as? CompoundButton)?.let { if (it.isChecked) "checked" else "unchecked" }
        )
        println(listOfNotNull(view.javaClass.simpleName, idName, text, hint, description).plus(state).joinToString("  "))
    }
}
