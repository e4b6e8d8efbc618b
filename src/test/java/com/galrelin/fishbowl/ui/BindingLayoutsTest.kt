package com.galrelin.fishbowl.ui

import android.util.SparseIntArray
import app.databinding.GoogleServiceAccountSetupBinding
import app.databinding.LogoBinding
import com.galrelin.fishbowl.auth.model.AuthConfig
import com.galrelin.fishbowl.di.AppModule
import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel
import com.galrelin.fishbowl.utils.EncryptedPayloadManager
import kotlinx.coroutines.flow.first
import com.galrelin.fishbowl.TestGraph
import com.galrelin.fishbowl.models.fishbowl.Device
import com.galrelin.fishbowl.ui.config.LogoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.databinding.CheckInSettingsBinding
import app.databinding.ColorSchemeBinding
import app.databinding.ConfigurationBinding
import app.databinding.RoomManualBinding
import com.galrelin.fishbowl.DataBinderMapperImpl
import com.galrelin.fishbowl.R
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import app.databinding.OverviewBinding
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout the data-binding mapper names inflates in the app's theme, upright and on its side, into its binding. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /** The binding of each layout: upright, then "/" and on its side where the layout has a land variant. */
    private val bindings = mapOf("classic_next_up" to "SettingsCardBinding", "event_detail" to "ChipItemBindingImpl2",
        "fragment_book" to "BookBinding2/BookDetailsBinding", "fragment_check_in" to "CheckInBinding2/CheckInBinding3",
        "fragment_check_in_settings" to "CheckInSettingsBindingImpl", "fragment_classic" to "CalendarBinding2/CalendarBinding3",
        "fragment_color_scheme" to "ColorSchemeBinding2", "fragment_configuration" to "ConfigurationBindingImpl",
        "fragment_details" to "DetailsFragmentBinding2/DetailsBinding", "fragment_end" to "EndProgressBinding",
        "fragment_error" to "MainDrawerBinding", "fragment_error_action" to "FragmentErrorActionBinding",
        "fragment_error_detail" to "ErrorDetailBinding", "fragment_error_list" to "ErrorListFragmentBindingImpl",
        "fragment_exchange_room" to "ExchangeRoomBindingImpl", "fragment_exchange_setup" to "ExchangeSetupBindingImpl",
        "fragment_extend" to "ExtendFragmentBindingImpl/ExtendFragmentBindingImpl2", "fragment_google_room" to "GoogleRoomBindingImpl",
        "fragment_google_selection" to "GoogleSelectionBindingImpl",
        "fragment_google_service_account_setup" to "ServiceAccountSetupBindingImpl", "fragment_google_setup" to "GoogleSetupBindingImpl",
        "fragment_kiosk_admin" to "KioskAdminBindingImpl", "fragment_link_device" to "LinkSetupBinding",
        "fragment_logo" to "LogoFragmentBinding/LogoFragmentBindingImpl", "fragment_modern" to "CalendarDrawerBinding/ActivityCalendarBinding",
        "fragment_ms365_credentials_setup" to "SetupCredentialsBinding", "fragment_ms365_room" to "Ms365RoomContentBinding",
        "fragment_ms365_room_manual" to "RoomManualBindingImpl", "fragment_ms365_selection" to "Ms365SelectionBindingImpl",
        "fragment_ms365_setup" to "Ms365SetupBinding2", "fragment_pin" to "PinBinding2", "fragment_server" to "ServerFragmentBindingImpl",
        "fragment_sleep_settings" to "SleepSettingsFragmentBinding2", "fragment_splash" to "SimpleImageBinding",
        "fragment_teamup_room" to "FragmentTeamupRoomBinding", "fragment_teamup_setup" to "FragmentTeamupSetupBinding",
        "fragment_update" to "UpdateBinding", "fragment_use" to "UseFragmentBindingImpl/UseBindingImpl", "fragment_welcome" to "WelcomeBindingImpl",
        "item_agenda_classic" to "DeviceCardBindingImpl", "item_agenda_modern" to "EventCardBindingImpl", "item_attendee" to "AttendeeItemBindingImpl",
        "item_config_button" to "ChipItemBindingImpl", "item_config_chip" to "ChipChoiceBindingImpl", "item_config_color" to "ActionButtonBinding",
        "item_config_edit" to "TextInputBindingImpl", "item_config_heading" to "ImageTextBindingImpl",
        "item_config_multiline_edit" to "InputFieldBinding", "item_config_slider" to "RangeSliderBindingImpl", "item_drawer" to "DrawerItemBinding2",
        "item_error" to "ItemErrorBindingImpl", "item_error_detail" to "ItemErrorDetailBindingImpl", "item_room" to "ItemRoomBindingImpl",
        "item_room_mailbox" to "ItemRoomMailboxBindingImpl", "nav_header" to "NavHeaderBindingImpl",
        "setup_footer_new" to "SetupFooterBindingImpl", "setup_header_new" to "SetupHeaderBindingImpl")

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingUprightAndOnItsSide() {
        // The generated mapper's lookup is keyed by layout id, one key per data-bound layout.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val layouts = (0 until lookup.size()).map { lookup.keyAt(it) }
        // A layout missing from bindings fails here, and getValue below would throw for it.
        assertEquals(bindings.size, layouts.size)
        for ((side, orientation) in listOf(0 to "port", 1 to "land")) {
            // `+port` adds the orientation to the current qualifiers, keeping the others.
            RuntimeEnvironment.setQualifiers("+$orientation")
            val context = themedContext()
            for (layout in layouts) {
                val name = context.resources.getResourceEntryName(layout)
                // A single name serves both sides: side 1 of ["X"] is capped to index 0.
                val expected = bindings.getValue(name).split("/").let { it[side.coerceAtMost(it.size - 1)] }
                val binding = runCatching {
                    bound<ViewDataBinding>(layout, context)
                }.getOrElse { throw AssertionError("$name ($orientation) does not inflate", it) }
                assertEquals("$name ($orientation)", expected, binding?.javaClass?.simpleName)
            }
        }
    }

    /**
     * On the landscape tablet and upright, each visible button of every mapped layout has a label or a content
     * description (in the layout, or set by its binding), and, with its empty texts and images filled as data fills them, no visible view covers a
     * sibling or leaves its parent. Not visible: gone or invisible views, a DrawerLayout's closed drawer,
     * a RecyclerView's rows (each row layout is checked on its own). A plain View drawn before its siblings is
     * a backdrop (a colour band behind them), not a cover.
     */
    @Test
    fun everyMappedLayoutKeepsItsViewsApartOnScreenAndNamesItsButtons() {
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val problems = mutableListOf<String>()
        for (qualifiers in listOf("w1280dp-h800dp-land", "w800dp-h1280dp-port")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val context = themedContext()
            val metrics = context.resources.displayMetrics
            for (layout in (0 until lookup.size()).map { lookup.keyAt(it) }) {
                val name = "${context.resources.getResourceEntryName(layout)} ($qualifiers)"
                val bound = bound<ViewDataBinding>(layout, context)
                // A button is unlabelled when it has neither text nor a description before
                // bindings run.
                val unlabelled = visible(bound.root).filter { (it is Button || it is ImageButton) && (it as? TextView)?.text.isNullOrEmpty() && it.contentDescription.isNullOrEmpty() }
                // The marker is replaced if a binding sets a label. If it is still there after
                // bindings run, the button has none.
                unlabelled.forEach { (it as? TextView)?.text = UNSET }
                // Bindings may throw without data, and the label check runs either way.
                runCatching { bound.executePendingBindings() }
                unlabelled.filter { (it as? TextView)?.text?.toString() ?: UNSET == UNSET }.forEach { problems += "$name: ${describe(it)} has no label" }
                val screen = FrameLayout(context)
                // Inflated afresh, without a binding, into a screen-sized parent.
                screen.addView(LayoutInflater.from(context).inflate(layout, screen, false))
                val shown = visible(screen)
                shown.forEach { if (it is TextView && it.text.isNullOrEmpty()) it.text = "Text" }
                shown.forEach { if (it is ImageView && it.drawable == null) it.setImageDrawable(ShapeDrawable().apply { intrinsicWidth = 48; intrinsicHeight = 48 }) }
                screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
                screen.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
                for (group in visible(screen).filterIsInstance<ViewGroup>()) {
                    // Zero-sized children can neither cover nor leave anything.
                    val children = shownChildren(group).filter { it.width > 0 && it.height > 0 }
                    val box = Rect(0, 0, group.width, group.height)
                    // Children of scroll views may be taller than them.
                    if (group !is ScrollView && group !is NestedScrollView) children.filter { !box.contains(rect(it)) }
                        .forEach { problems += "$name: ${describe(it)} ${rect(it)} leaves ${describe(group)} $box" }
                    for ((i, a) in children.withIndex()) for (b in children.drop(i + 1))
                        // Children are in drawing order, so a plain View in a is a backdrop behind
                        // b and is not reported.
                        if (a.javaClass != View::class.java && Rect.intersects(rect(a), rect(b)))
                            problems += "$name: ${describe(b)} ${rect(b)} covers ${describe(a)} ${rect(a)}"
                }
            }
        }
        // Comparing with "" shows every problem in one failure message.
        assertEquals("", problems.joinToString("\n"))
    }

    /** A bottom sheet is as tall as its content (the sheet wraps it): each shown button of each sheet's layout lies inside it. */
    @Test
    fun theBottomSheetsWrapTheirButtons() {
        val problems = mutableListOf<String>()
        for (qualifiers in listOf("w1280dp-h800dp-land", "w800dp-h1280dp-port")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val context = themedContext()
            val metrics = context.resources.displayMetrics
            for (layout in listOf(R.layout.fragment_use, R.layout.fragment_extend, R.layout.fragment_end, R.layout.fragment_details,
                    R.layout.fragment_error_action, R.layout.fragment_check_in, R.layout.fragment_pin)) {
                val sheet = FrameLayout(context).apply { addView(LayoutInflater.from(context).inflate(layout, this, false)) }
                // A sheet takes half the screen's width and at most its height, so it wraps its
                // content.
                sheet.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels / 2, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
                sheet.layout(0, 0, sheet.measuredWidth, sheet.measuredHeight)
                visible(sheet).filterIsInstance<Button>().map { it to Rect(0, 0, it.width, it.height).also { r -> sheet.offsetDescendantRectToMyCoords(it, r) } }
                    .filter { (_, at) -> at.isEmpty || !Rect(0, 0, sheet.width, sheet.height).contains(at) }
                    .forEach { (button, at) -> problems += "${context.resources.getResourceEntryName(layout)} ($qualifiers): ${describe(button)} $at outside ${sheet.height} high" }
            }
        }
        assertEquals("", problems.joinToString("\n"))
    }

    /** ClassicFragment fills eventList with meetings under the pull-to-refresh and secondaryList with the drawer's items. */
    @Test
    fun theClassicCalendarGivesItsAgendaTheRefreshedListAndItsDrawerTheDrawerList() {
        for (orientation in listOf("port", "land")) {
            RuntimeEnvironment.setQualifiers("+$orientation")
            val binding = bound<CalendarBinding>(R.layout.fragment_classic)
            assertSame(orientation, binding.refreshLayout, binding.eventList.parent)
            assertTrue(orientation, generateSequence(binding.secondaryList.parent) { it.parent }.contains(binding.navigationView))
        }
    }

    private val UNSET = "label unset"

    /**
     * RecyclerView rows are skipped, and ConstraintHelpers are skipped as they draw nothing of
     * their own.
     */
    private fun shownChildren(group: ViewGroup): List<View> = if (group is RecyclerView) emptyList() else
        (0 until group.childCount).map { group.getChildAt(it) }.filter { it.visibility == View.VISIBLE && it !is ConstraintHelper }
            .filter { group !is DrawerLayout || (it.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY || group.isDrawerOpen(it) }

    private fun visible(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { shownChildren(it) }?.flatMap { visible(it) } ?: emptyList())

    private fun rect(view: View) = Rect(view.left, view.top, view.right, view.bottom)

    /**
     * A tag string, or else the id name, in brackets: Button[#save].
     */
    private fun describe(view: View) = view.javaClass.simpleName + ((view.tag as? String) ?: view.id.takeIf { it > 0 }
        ?.let { "#" + view.resources.getResourceEntryName(it) } ?: "").let { if (it.isEmpty()) "" else "[$it]" }

    // ---- The logo screen's buttons: Save saves, the picker chip opens the image picker ----
    /** On the logo layout, the footer's Save (enabled while no upload runs) sends the logo; the picker chip asks for an image. */
    @Test
    fun logoSaveButtonSavesTheLogoAndThePickerChipOpensThePicker() {
        val app = TestGraph()
        try {
            runBlocking { app.db.deviceDao().insert(Device(apiKey = "key-1")) }
            val viewModel = LogoViewModel(app.fishbowl).also { vm -> awaitMain<Any>("device") { vm.device.value } }
            val binding = bound<LogoBinding>(R.layout.fragment_logo)
            binding.viewModel = viewModel
            binding.executePendingBindings()
            viewModel.logoUrl.value = "https://rooms.example/new-logo.png"
            // The backend refuses with 503, yet the body it received still shows the logo_url
            // sent.
            val updates = serveBackend(refuseWith = 503)

            assertTrue(binding.firstSection.secondButton.isEnabled)
            binding.firstSection.secondButton.performClick()

            awaitMain("save outcome") { viewModel.navigation.value }
            assertEquals("https://rooms.example/new-logo.png", updates.single().getString("logo_url"))
            // Nothing asks for a restart before the chip is pressed.
            assertNull(viewModel.restartEvent.value)
            binding.firstChip.performClick()
            assertEquals(true, viewModel.restartEvent.value?.getContentIfNotHandled())
        } finally {
            app.close()
        }
    }

    @Test
    fun theSettingsScreensSaveButtonIsEnabled() {
        val saves = mapOf(
            "fragment_configuration" to bound<ConfigurationBinding>(R.layout.fragment_configuration).apply { executePendingBindings() }.footerBinding,
            "fragment_check_in_settings" to bound<CheckInSettingsBinding>(R.layout.fragment_check_in_settings).apply { executePendingBindings() }.mLayoutFooter,
            "fragment_ms365_room_manual" to bound<RoomManualBinding>(R.layout.fragment_ms365_room_manual).apply { executePendingBindings() }.mLayoutSetupHeader,
            "fragment_color_scheme" to bound<ColorSchemeBinding>(R.layout.fragment_color_scheme).apply { executePendingBindings() }.footerBinding)
        // Comparing maps names each screen whose Save is disabled.
        assertEquals(saves.keys.associateWith { true }, saves.mapValues { it.value.secondButton.isEnabled })
    }

    /** The calendar's next-up card: its status label from its resource, its texts in the agenda text colour on the agenda background. */
    @Test
    fun theNextUpCardShowsItsStatusInTheAgendaColours() {
        val card = bound<OverviewBinding>(R.layout.classic_next_up)
        // The accent colour becomes the card's background and the secondary colour its text:
        // #5BA8AA.
        card.setAccentColor("#FFFFFF")
        card.setSecondaryColor("#5BA8AA")
        card.setStatusLabelRes(R.string.status_upper_busy)
        card.setEmpty(false)
        card.setInProgress(true)
        card.executePendingBindings()
        assertEquals("BUSY", card.countView.text.toString())
        assertEquals(Color.parseColor("#5BA8AA"), card.countView.currentTextColor)
        assertEquals(Color.WHITE, ((card.root as ViewGroup).getChildAt(0).background as ColorDrawable).color)
    }

    /** On the service-account form, each value typed into the field its hint names is saved as that part of the key. */
    @Test
    fun theServiceAccountFormSavesEachFieldAsItsHintNames() {
        val app = TestGraph()
        try {
            val payloads = EncryptedPayloadManager(AppModule.provideRsaEncryptionHandler(app.context), app.moshi, app.authRepository,
                app.crypto, app.errors, app.settings)
            val viewModel = GoogleServiceAccountSetupViewModel(app.settings, app.fishbowl, app.authRepository, payloads, app.errors)
            val binding = bound<GoogleServiceAccountSetupBinding>(R.layout.fragment_google_service_account_setup)
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            val typed = mapOf("Service account email" to "kiosk@project.iam.gserviceaccount.com", "Private key" to "pem",
                "Private key ID" to "kid", "Token URI" to "https://token.example/token", "Impersonation account" to "rooms@example.com")
            // Each TextView whose hint is a key of typed gets that value.
            visible(binding.root).filterIsInstance<TextView>().forEach { field -> typed[field.hint?.toString()]?.let { field.text = it } }
            // The key is stored locally even though the backend answers 402.
            serveBackend(refuseWith = 402)

            viewModel.saveCredentials()

            val saved = awaitMain("saved key") { runBlocking { app.authRepository.observeAuthConfig().first() } as? AuthConfig.GoogleServiceAccount }
            assertEquals(AuthConfig.GoogleServiceAccount("kiosk@project.iam.gserviceaccount.com", "pem", "kid",
                "https://token.example/token", "rooms@example.com"), saved)
        } finally {
            app.close()
        }
    }
}
