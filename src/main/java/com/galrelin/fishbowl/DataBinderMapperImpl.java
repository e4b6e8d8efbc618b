/*
 * Resolves data-binding objects for this module's layouts. A static table turns each R.layout id
 * into a small local id from 1 to 57. getDataBinder looks that id up, reads the root view's tag
 * and picks the binding class whose tag string matches, choosing between a default and a landscape
 * class where a layout has both. getLayoutId goes the other way, from a tag back to an R.layout id
 * by reflection, and convertBrIdToString finds a BR field name by its value. The static block
 * fills the table during class initialization, before any lookup can run.
 */
package com.galrelin.fishbowl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionButtonBinding;
import app.databinding.ActivityCalendarBinding;
import app.databinding.AttendeeItemBindingImpl;
import app.databinding.BookBinding2;
import app.databinding.BookDetailsBinding;
import app.databinding.CalendarBinding2;
import app.databinding.CalendarBinding3;
import app.databinding.CalendarDrawerBinding;
import app.databinding.CheckInBinding2;
import app.databinding.CheckInBinding3;
import app.databinding.CheckInSettingsBindingImpl;
import app.databinding.ChipChoiceBindingImpl;
import app.databinding.ChipItemBindingImpl;
import app.databinding.ChipItemBindingImpl2;
import app.databinding.ColorSchemeBinding2;
import app.databinding.ConfigurationBindingImpl;
import app.databinding.DeviceCardBindingImpl;
import app.databinding.DetailsBinding;
import app.databinding.DetailsFragmentBinding2;
import app.databinding.DrawerItemBinding2;
import app.databinding.EndProgressBinding;
import app.databinding.ErrorDetailBinding;
import app.databinding.ErrorListFragmentBindingImpl;
import app.databinding.EventCardBindingImpl;
import app.databinding.ExchangeRoomBindingImpl;
import app.databinding.ExchangeSetupBindingImpl;
import app.databinding.ExtendFragmentBindingImpl;
import app.databinding.ExtendFragmentBindingImpl2;
import app.databinding.FragmentErrorActionBinding;
import app.databinding.FragmentTeamupRoomBinding;
import app.databinding.FragmentTeamupSetupBinding;
import app.databinding.GoogleRoomBindingImpl;
import app.databinding.GoogleSelectionBindingImpl;
import app.databinding.GoogleSetupBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.InputFieldBinding;
import app.databinding.ItemErrorBindingImpl;
import app.databinding.ItemErrorDetailBindingImpl;
import app.databinding.ItemRoomBindingImpl;
import app.databinding.ItemRoomMailboxBindingImpl;
import app.databinding.KioskAdminBindingImpl;
import app.databinding.LinkSetupBinding;
import app.databinding.LogoFragmentBinding;
import app.databinding.LogoFragmentBindingImpl;
import app.databinding.Ms365RoomContentBinding;
import app.databinding.Ms365SelectionBindingImpl;
import app.databinding.Ms365SetupBinding2;
import app.databinding.MainDrawerBinding;
import app.databinding.NavHeaderBindingImpl;
import app.databinding.PinBinding2;
import app.databinding.RangeSliderBindingImpl;
import app.databinding.RoomManualBindingImpl;
import app.databinding.ServerFragmentBindingImpl;
import app.databinding.ServiceAccountSetupBindingImpl;
import app.databinding.SettingsCardBinding;
import app.databinding.SetupCredentialsBinding;
import app.databinding.SetupFooterBindingImpl;
import app.databinding.SetupHeaderBindingImpl;
import app.databinding.SimpleImageBinding;
import app.databinding.SleepSettingsFragmentBinding2;
import app.databinding.TextInputBindingImpl;
import app.databinding.UpdateBinding;
import app.databinding.UseBindingImpl;
import app.databinding.UseFragmentBindingImpl;
import app.databinding.WelcomeBindingImpl;

/**
 * Extends the androidx DataBinderMapper, so the binding framework calls these overrides; apart
 * from the read-only static table, no method keeps state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as a layout it does not handle, so no constant here may be 0 or
   * negative.
   */
  private static final int LAYOUT_CLASSICNEXTUP = 1;

  private static final int LAYOUT_EVENTDETAIL = 2;

  /**
   * Values rise by one in the alphabetical order of the layout resource names, classic_next_up
   * first and setup_header_new last; the lookup only needs them unique and positive, so a new
   * layout can simply take the next free number, 58.
   */
  private static final int LAYOUT_FRAGMENTBOOK = 3;

  private static final int LAYOUT_FRAGMENTCHECKIN = 4;

  private static final int LAYOUT_FRAGMENTCHECKINSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTCLASSIC = 6;

  private static final int LAYOUT_FRAGMENTCOLORSCHEME = 7;

  private static final int LAYOUT_FRAGMENTCONFIGURATION = 8;

  private static final int LAYOUT_FRAGMENTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTEND = 10;

  private static final int LAYOUT_FRAGMENTERROR = 11;

  private static final int LAYOUT_FRAGMENTERRORACTION = 12;

  private static final int LAYOUT_FRAGMENTERRORDETAIL = 13;

  private static final int LAYOUT_FRAGMENTERRORLIST = 14;

  private static final int LAYOUT_FRAGMENTEXCHANGEROOM = 15;

  private static final int LAYOUT_FRAGMENTEXCHANGESETUP = 16;

  private static final int LAYOUT_FRAGMENTEXTEND = 17;

  private static final int LAYOUT_FRAGMENTGOOGLEROOM = 18;

  private static final int LAYOUT_FRAGMENTGOOGLESELECTION = 19;

  private static final int LAYOUT_FRAGMENTGOOGLESERVICEACCOUNTSETUP = 20;

  private static final int LAYOUT_FRAGMENTGOOGLESETUP = 21;

  private static final int LAYOUT_FRAGMENTKIOSKADMIN = 22;

  private static final int LAYOUT_FRAGMENTLINKDEVICE = 23;

  private static final int LAYOUT_FRAGMENTLOGO = 24;

  private static final int LAYOUT_FRAGMENTMODERN = 25;

  private static final int LAYOUT_FRAGMENTMS365CREDENTIALSSETUP = 26;

  private static final int LAYOUT_FRAGMENTMS365ROOM = 27;

  private static final int LAYOUT_FRAGMENTMS365ROOMMANUAL = 28;

  private static final int LAYOUT_FRAGMENTMS365SELECTION = 29;

  private static final int LAYOUT_FRAGMENTMS365SETUP = 30;

  private static final int LAYOUT_FRAGMENTPIN = 31;

  private static final int LAYOUT_FRAGMENTSERVER = 32;

  private static final int LAYOUT_FRAGMENTSLEEPSETTINGS = 33;

  private static final int LAYOUT_FRAGMENTSPLASH = 34;

  private static final int LAYOUT_FRAGMENTTEAMUPROOM = 35;

  private static final int LAYOUT_FRAGMENTTEAMUPSETUP = 36;

  private static final int LAYOUT_FRAGMENTUPDATE = 37;

  private static final int LAYOUT_FRAGMENTUSE = 38;

  private static final int LAYOUT_FRAGMENTWELCOME = 39;

  /**
   * From 40 to 54 the constants cover the item_ layouts, again alphabetical; they go through the
   * same table and switch as the fragment_ layouts, and nothing depends on this grouping.
   */
  private static final int LAYOUT_ITEMAGENDACLASSIC = 40;

  private static final int LAYOUT_ITEMAGENDAMODERN = 41;

  private static final int LAYOUT_ITEMATTENDEE = 42;

  private static final int LAYOUT_ITEMCONFIGBUTTON = 43;

  private static final int LAYOUT_ITEMCONFIGCHIP = 44;

  private static final int LAYOUT_ITEMCONFIGCOLOR = 45;

  private static final int LAYOUT_ITEMCONFIGEDIT = 46;

  private static final int LAYOUT_ITEMCONFIGHEADING = 47;

  private static final int LAYOUT_ITEMCONFIGMULTILINEEDIT = 48;

  private static final int LAYOUT_ITEMCONFIGSLIDER = 49;

  private static final int LAYOUT_ITEMDRAWER = 50;

  private static final int LAYOUT_ITEMERROR = 51;

  private static final int LAYOUT_ITEMERRORDETAIL = 52;

  private static final int LAYOUT_ITEMROOM = 53;

  private static final int LAYOUT_ITEMROOMMAILBOX = 54;

  /**
   * 55 to 57 are the last three names alphabetically: nav_header and the two setup_ layouts.
   */
  private static final int LAYOUT_NAVHEADER = 55;

  private static final int LAYOUT_SETUPFOOTERNEW = 56;

  /**
   * 57 is both the highest id and the number of layouts. The capacity passed to the table below
   * only presizes it, but the puts and the switch cases must each gain an entry whenever a layout
   * is added.
   */
  private static final int LAYOUT_SETUPHEADERNEW = 57;

  // Maps layout resource ids to the local ids handled below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once at class initialization, so the table is full before getDataBinder can be called.
    // Each key is a generated R.layout id and each value one of the constants above; a repeated
    // key would overwrite its earlier mapping without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.classic_next_up, LAYOUT_CLASSICNEXTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.event_detail, LAYOUT_EVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_check_in, LAYOUT_FRAGMENTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_check_in_settings, LAYOUT_FRAGMENTCHECKINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_classic, LAYOUT_FRAGMENTCLASSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_color_scheme, LAYOUT_FRAGMENTCOLORSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_error_action, LAYOUT_FRAGMENTERRORACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_error_detail, LAYOUT_FRAGMENTERRORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_error_list, LAYOUT_FRAGMENTERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_exchange_room, LAYOUT_FRAGMENTEXCHANGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_exchange_setup, LAYOUT_FRAGMENTEXCHANGESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_extend, LAYOUT_FRAGMENTEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_google_room, LAYOUT_FRAGMENTGOOGLEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_google_selection, LAYOUT_FRAGMENTGOOGLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_google_service_account_setup, LAYOUT_FRAGMENTGOOGLESERVICEACCOUNTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_google_setup, LAYOUT_FRAGMENTGOOGLESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_kiosk_admin, LAYOUT_FRAGMENTKIOSKADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_link_device, LAYOUT_FRAGMENTLINKDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_logo, LAYOUT_FRAGMENTLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_modern, LAYOUT_FRAGMENTMODERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_ms365_credentials_setup, LAYOUT_FRAGMENTMS365CREDENTIALSSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_ms365_room, LAYOUT_FRAGMENTMS365ROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_ms365_room_manual, LAYOUT_FRAGMENTMS365ROOMMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_ms365_selection, LAYOUT_FRAGMENTMS365SELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_ms365_setup, LAYOUT_FRAGMENTMS365SETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_sleep_settings, LAYOUT_FRAGMENTSLEEPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_teamup_room, LAYOUT_FRAGMENTTEAMUPROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_teamup_setup, LAYOUT_FRAGMENTTEAMUPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_update, LAYOUT_FRAGMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_use, LAYOUT_FRAGMENTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_agenda_classic, LAYOUT_ITEMAGENDACLASSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_agenda_modern, LAYOUT_ITEMAGENDAMODERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_attendee, LAYOUT_ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_button, LAYOUT_ITEMCONFIGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_chip, LAYOUT_ITEMCONFIGCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_color, LAYOUT_ITEMCONFIGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_edit, LAYOUT_ITEMCONFIGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_heading, LAYOUT_ITEMCONFIGHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_multiline_edit, LAYOUT_ITEMCONFIGMULTILINEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_config_slider, LAYOUT_ITEMCONFIGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_drawer, LAYOUT_ITEMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_error, LAYOUT_ITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_error_detail, LAYOUT_ITEMERRORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.item_room_mailbox, LAYOUT_ITEMROOMMAILBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.setup_footer_new, LAYOUT_SETUPFOOTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrelin.fishbowl.R.layout.setup_header_new, LAYOUT_SETUPHEADERNEW);
  }

  /**
   * Builds a fresh one-element list on every call, presized to 1, holding a new base-adapters
   * mapper; nothing is cached, so each caller receives its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency comes from the androidx data-binding library itself, so its layouts and ids
    // are answered by that mapper rather than through this class's table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id picks the case, and the
   * root's tag, which names the resource folder and file the view was inflated from, picks the
   * class within that case. Unknown ids return null without reading the tag; known ids with a null
   * or unmatched tag throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, for example a layout from another
    // module, and that 0 falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only 1 to 57 are ever stored, so any positive value reaches one of the cases below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts are never required
      // to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so this throws
        // before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares by exact string equality with the literal on the left, so a tag that is
      // not a String simply fails every check and reaches that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // A tag for the right layout but the wrong folder, e.g. layout-land/classic_next_up_0,
        // matches nothing here and throws, because only the default variant is listed.
        case  LAYOUT_CLASSICNEXTUP: {
          if ("layout/classic_next_up_0".equals(tag)) {
            return new SettingsCardBinding(component, view);
          }
          // The message names the layout and echoes the received tag, e.g. ending in "Received:
          // layout-land/classic_next_up_0", so a failure shows which variant arrived.
          throw new IllegalArgumentException("The tag for classic_next_up is invalid. Received: " + tag);
        }
        // event_detail resolves to ChipItemBindingImpl2; class names here need not echo the layout
        // name, so this switch, not the names, records which class serves which layout.
        case  LAYOUT_EVENTDETAIL: {
          if ("layout/event_detail_0".equals(tag)) {
            return new ChipItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail is invalid. Received: " + tag);
        }
        // fragment_book has two variants: a root tagged layout-land/fragment_book_0 gets
        // BookDetailsBinding, one tagged layout/fragment_book_0 gets BookBinding2. The two tags
        // differ, so the order of the checks does not change the result.
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout-land/fragment_book_0".equals(tag)) {
            return new BookDetailsBinding(component, view);
          }
          if ("layout/fragment_book_0".equals(tag)) {
            return new BookBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        // Same two-variant pattern: the landscape tag yields CheckInBinding3 and the default tag
        // CheckInBinding2.
        case  LAYOUT_FRAGMENTCHECKIN: {
          if ("layout-land/fragment_check_in_0".equals(tag)) {
            return new CheckInBinding3(component, view);
          }
          if ("layout/fragment_check_in_0".equals(tag)) {
            return new CheckInBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINSETTINGS: {
          if ("layout/fragment_check_in_settings_0".equals(tag)) {
            return new CheckInSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_settings is invalid. Received: " + tag);
        }
        // Here the default tag is tested first and yields CalendarBinding2, while the landscape
        // tag yields CalendarBinding3.
        case  LAYOUT_FRAGMENTCLASSIC: {
          if ("layout/fragment_classic_0".equals(tag)) {
            return new CalendarBinding2(component, view);
          }
          if ("layout-land/fragment_classic_0".equals(tag)) {
            return new CalendarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORSCHEME: {
          if ("layout/fragment_color_scheme_0".equals(tag)) {
            return new ColorSchemeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATION: {
          if ("layout/fragment_configuration_0".equals(tag)) {
            return new ConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
        }
        // The landscape tag yields DetailsBinding and the default tag DetailsFragmentBinding2; any
        // further folder variant of this layout would need its own check here or it throws.
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout-land/fragment_details_0".equals(tag)) {
            return new DetailsBinding(component, view);
          }
          if ("layout/fragment_details_0".equals(tag)) {
            return new DetailsFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        // As in every single-variant case, the one accepted tag is "layout/" plus the layout name
        // plus "_0", the same shape getLayoutId parses back into a name.
        case  LAYOUT_FRAGMENTEND: {
          if ("layout/fragment_end_0".equals(tag)) {
            return new EndProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
        }
        // fragment_error is bound with MainDrawerBinding; renaming the layout or the class means
        // updating this case and the matching put together.
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORACTION: {
          if ("layout/fragment_error_action_0".equals(tag)) {
            return new FragmentErrorActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORDETAIL: {
          if ("layout/fragment_error_detail_0".equals(tag)) {
            return new ErrorDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORLIST: {
          if ("layout/fragment_error_list_0".equals(tag)) {
            return new ErrorListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEROOM: {
          if ("layout/fragment_exchange_room_0".equals(tag)) {
            return new ExchangeRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGESETUP: {
          if ("layout/fragment_exchange_setup_0".equals(tag)) {
            return new ExchangeSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_setup is invalid. Received: " + tag);
        }
        // The default tag yields ExtendFragmentBindingImpl and the landscape tag
        // ExtendFragmentBindingImpl2.
        case  LAYOUT_FRAGMENTEXTEND: {
          if ("layout/fragment_extend_0".equals(tag)) {
            return new ExtendFragmentBindingImpl(component, view);
          }
          if ("layout-land/fragment_extend_0".equals(tag)) {
            return new ExtendFragmentBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEROOM: {
          if ("layout/fragment_google_room_0".equals(tag)) {
            return new GoogleRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLESELECTION: {
          if ("layout/fragment_google_selection_0".equals(tag)) {
            return new GoogleSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLESERVICEACCOUNTSETUP: {
          if ("layout/fragment_google_service_account_setup_0".equals(tag)) {
            return new ServiceAccountSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_service_account_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLESETUP: {
          if ("layout/fragment_google_setup_0".equals(tag)) {
            return new GoogleSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIOSKADMIN: {
          if ("layout/fragment_kiosk_admin_0".equals(tag)) {
            return new KioskAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kiosk_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKDEVICE: {
          if ("layout/fragment_link_device_0".equals(tag)) {
            return new LinkSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_device is invalid. Received: " + tag);
        }
        // The landscape tag maps to LogoFragmentBindingImpl and the default tag to
        // LogoFragmentBinding, the reverse of what the two class names might suggest at a glance.
        case  LAYOUT_FRAGMENTLOGO: {
          if ("layout-land/fragment_logo_0".equals(tag)) {
            return new LogoFragmentBindingImpl(component, view);
          }
          if ("layout/fragment_logo_0".equals(tag)) {
            return new LogoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logo is invalid. Received: " + tag);
        }
        // The default tag yields CalendarDrawerBinding and the landscape tag
        // ActivityCalendarBinding.
        case  LAYOUT_FRAGMENTMODERN: {
          if ("layout/fragment_modern_0".equals(tag)) {
            return new CalendarDrawerBinding(component, view);
          }
          if ("layout-land/fragment_modern_0".equals(tag)) {
            return new ActivityCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMS365CREDENTIALSSETUP: {
          if ("layout/fragment_ms365_credentials_setup_0".equals(tag)) {
            return new SetupCredentialsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms365_credentials_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMS365ROOM: {
          if ("layout/fragment_ms365_room_0".equals(tag)) {
            return new Ms365RoomContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms365_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMS365ROOMMANUAL: {
          if ("layout/fragment_ms365_room_manual_0".equals(tag)) {
            return new RoomManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms365_room_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMS365SELECTION: {
          if ("layout/fragment_ms365_selection_0".equals(tag)) {
            return new Ms365SelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms365_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMS365SETUP: {
          if ("layout/fragment_ms365_setup_0".equals(tag)) {
            return new Ms365SetupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ms365_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIN: {
          if ("layout/fragment_pin_0".equals(tag)) {
            return new PinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVER: {
          if ("layout/fragment_server_0".equals(tag)) {
            return new ServerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPSETTINGS: {
          if ("layout/fragment_sleep_settings_0".equals(tag)) {
            return new SleepSettingsFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SimpleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMUPROOM: {
          if ("layout/fragment_teamup_room_0".equals(tag)) {
            return new FragmentTeamupRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teamup_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMUPSETUP: {
          if ("layout/fragment_teamup_setup_0".equals(tag)) {
            return new FragmentTeamupSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teamup_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATE: {
          if ("layout/fragment_update_0".equals(tag)) {
            return new UpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
        }
        // The default tag yields UseFragmentBindingImpl and the landscape tag UseBindingImpl.
        case  LAYOUT_FRAGMENTUSE: {
          if ("layout/fragment_use_0".equals(tag)) {
            return new UseFragmentBindingImpl(component, view);
          }
          if ("layout-land/fragment_use_0".equals(tag)) {
            return new UseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // List-item layouts resolve exactly like screens; each call constructs a new binding
        // object, and this mapper keeps no cache of bindings between calls.
        case  LAYOUT_ITEMAGENDACLASSIC: {
          if ("layout/item_agenda_classic_0".equals(tag)) {
            return new DeviceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agenda_classic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENDAMODERN: {
          if ("layout/item_agenda_modern_0".equals(tag)) {
            return new EventCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agenda_modern is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDEE: {
          if ("layout/item_attendee_0".equals(tag)) {
            return new AttendeeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendee is invalid. Received: " + tag);
        }
        // The item_config_ layouts take ids 43 to 49, and each has only a default variant.
        case  LAYOUT_ITEMCONFIGBUTTON: {
          if ("layout/item_config_button_0".equals(tag)) {
            return new ChipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGCHIP: {
          if ("layout/item_config_chip_0".equals(tag)) {
            return new ChipChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGCOLOR: {
          if ("layout/item_config_color_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGEDIT: {
          if ("layout/item_config_edit_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGHEADING: {
          if ("layout/item_config_heading_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGMULTILINEEDIT: {
          if ("layout/item_config_multiline_edit_0".equals(tag)) {
            return new InputFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_multiline_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGSLIDER: {
          if ("layout/item_config_slider_0".equals(tag)) {
            return new RangeSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_config_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWER: {
          if ("layout/item_drawer_0".equals(tag)) {
            return new DrawerItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERROR: {
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERRORDETAIL: {
          if ("layout/item_error_detail_0".equals(tag)) {
            return new ItemErrorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMAILBOX: {
          if ("layout/item_room_mailbox_0".equals(tag)) {
            return new ItemRoomMailboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_mailbox is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADER: {
          if ("layout/nav_header_0".equals(tag)) {
            return new NavHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETUPFOOTERNEW: {
          if ("layout/setup_footer_new_0".equals(tag)) {
            return new SetupFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_footer_new is invalid. Received: " + tag);
        }
        // Last case: each id from 1 to 57 has a case, so a positive value from the table always
        // lands in one and either returns a binding or throws.
        case  LAYOUT_SETUPHEADERNEW: {
          if ("layout/setup_header_new_0".equals(tag)) {
            return new SetupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setup_header_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table; null tells the caller this mapper has no
    // binding for it.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. It returns null for a null or empty
   * array, and for a known layout it requires the first root to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a multi-root binding, so every path that does not throw ends with null.
    return null;
  }

  /**
   * Inverse of the tag naming used above: strips the folder prefix and the trailing _0, then
   * resolves the remaining name as a field of R.layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "no layout" value returned when the name matches no field.
    if (tag == null) {
      return 0;
    }
    // A root tag reads "layout/<name>_0" (or "layout-land/<name>_0"); the id is R.layout.<name>.
    String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
    // For example, with "layout-land/fragment_use_0" the '/' is at index 11, so the name starts at
    // 12, and lastIndexOf('_') finds the final underscore, giving "fragment_use" with its inner
    // underscore kept. getField looks up the public static field of that name, and getInt(null)
    // reads it without an instance. The tag must have an underscore after the slash; with none,
    // lastIndexOf gives -1 and substring throws before this try.
    try {
      return com.galrelin.fishbowl.R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Scans BR's public fields for one whose int value equals localId and returns that field's name;
   * a value no field holds gives null after the loop.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // getFields returns fields in no defined order, so if two BR fields shared a value, either
    // name could come back.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads the static value directly, since these fields need no instance.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An unreadable field ends the whole search with null instead of moving on to the next
        // field.
        return null;
      }
    }
    return null;
  }
}
