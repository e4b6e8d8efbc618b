package com.galrelin.fishbowl.ui

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CheckInSettingsBinding
import app.databinding.ColorSchemeBinding
import app.databinding.ConfigurationBinding
import app.databinding.RoomManualBinding
import com.galrelin.fishbowl.DataBinderMapperImpl
import com.galrelin.fishbowl.R
import org.junit.Assert.assertEquals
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
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val layouts = (0 until lookup.size()).map { lookup.keyAt(it) }
        assertEquals(bindings.size, layouts.size)
        for ((side, orientation) in listOf(0 to "port", 1 to "land")) {
            RuntimeEnvironment.setQualifiers("+$orientation")
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Fishbowl)
            for (layout in layouts) {
                val name = context.resources.getResourceEntryName(layout)
                val expected = bindings.getValue(name).split("/").let { it[side.coerceAtMost(it.size - 1)] }
                val binding = runCatching {
                    DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, FrameLayout(context), false)
                }.getOrElse { throw AssertionError("$name ($orientation) does not inflate", it) }
                assertEquals("$name ($orientation)", expected, binding?.javaClass?.simpleName)
            }
        }
    }

    @Test
    fun theSettingsScreensSaveButtonIsEnabled() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Fishbowl)
        fun <T : ViewDataBinding> bound(layout: Int) = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout,
            FrameLayout(context), false).apply { executePendingBindings() }
        val saves = mapOf(
            "fragment_configuration" to bound<ConfigurationBinding>(R.layout.fragment_configuration).footerBinding,
            "fragment_check_in_settings" to bound<CheckInSettingsBinding>(R.layout.fragment_check_in_settings).mLayoutFooter,
            "fragment_ms365_room_manual" to bound<RoomManualBinding>(R.layout.fragment_ms365_room_manual).mLayoutSetupHeader,
            "fragment_color_scheme" to bound<ColorSchemeBinding>(R.layout.fragment_color_scheme).footerBinding)
        assertEquals(saves.keys.associateWith { true }, saves.mapValues { it.value.secondButton.isEnabled })
    }
}
