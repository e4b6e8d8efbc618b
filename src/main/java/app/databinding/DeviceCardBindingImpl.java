/*
 * Binds a device and an event into an agenda card: the device supplies the text and background
 * colours and whether event titles are shown, and the event supplies its display date, title and
 * start and end times, which a formatter turns into text. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes and
 * clears those bits and rewrites only the views whose inputs changed, adding extra bits along the
 * way to record which branches it took. The constructor calls invalidateAll, so the first pass
 * fills every view, and the click listener is attached to the card root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.utils.bindings.ImageViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.TextViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import org.joda.time.DateTime;
import androidx.appcompat.content.res.AppCompatResources;
import org.joda.time.format.DateTimeFormatter;

public class DeviceCardBindingImpl extends ItemEventBinding  {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two views that carry ids but no binding expressions to array slots 8 and 9, which
        // the constructor passes to the superclass as the two Barrier views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361895, 8);
        sViewsWithIds.put(2131361896, 9);
    }
    /**
     * This view is separate from the inherited divider in slot 6, and both take the device text
     * colour as their background.
     */
    @androidx.annotation.NonNull
    private final View mDivider;

    public DeviceCardBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's view tree and fills a 10-slot array, with tagged views in
        // slots 0 to 7 and the id-mapped barriers in 8 and 9. The private constructor casts each
        // slot by position, so the slot order and the constructor arguments must stay aligned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (Barrier) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (View) bindings[6]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0.setTag(null);
        this.mDivider = (View) bindings[2];
        this.mDivider.setTag(null);
        this.statusText.setTag(null);
        this.divider.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the rebind-all bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. The 0x10 bit alone makes every mask in
                // executeBindings (0x11, 0x12, 0x13, 0x16 and 0x18) test true, so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x8 matches only the 0x18 mask, so a new listener is re-attached without touching
            // any text or colour.
            mDirtyFlags |= 0x8L;
        }
        // The argument is the binding-resource id of this variable and is passed on to
        // property-change observers of the binding.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapterHandler(@androidx.annotation.Nullable DateTimeFormatter AdapterHandler) {
        this.mAdapterHandler = AdapterHandler;
        synchronized(this) {
            // 0x4 is part of the 0x16 mask, so a new formatter re-renders the start and end texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDevice(@androidx.annotation.Nullable Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 falls within 0x11 (colours) and 0x13 (title choice), so a new device recolours
            // the card and re-decides the detail text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEvent(@androidx.annotation.Nullable Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x2 falls within 0x12, 0x13 and 0x16, so a new event refreshes the date, the detail
            // text and both time texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter called during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that the whole pass works from one snapshot.
        Device device = mDevice;
        Event event = mEvent;
        DateTimeFormatter adapterHandler = mAdapterHandler;
        View.OnClickListener clickListener = mClickListener;
        boolean eventisAllDay = false;
        String devicegetColorAgendaText;
        String devicegetColorAgendaBackground;
        boolean deviceisShowEventTitles;

        // 0x13 covers device, event and rebind-all, because the detail text depends on both the
        // device setting and the event title.
        if ((dirtyFlags & 0x13L) != 0) {
            // read device.getShowEventTitles()
            deviceisShowEventTitles = (device != null) ? device.getShowEventTitles() : false;
            if((dirtyFlags & 0x13L) != 0) {
                // The choice is recorded as an extra bit, 0x400 when titles are shown and 0x200
                // otherwise. Only 0x400 later allows the event title to be read, so hidden titles
                // never call getTitle.
                if(deviceisShowEventTitles) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Colours are read only when the device changed or everything is rebound (0x11). After
            // an event-only change they stay null here, but the colour writes below are skipped,
            // so the views keep their current colours.
            if ((dirtyFlags & 0x11L) != 0 && device != null) {
                // read device.getColorAgendaBackground()
                devicegetColorAgendaBackground = device.getColorAgendaBackground();
                // read device.getColorAgendaText()
                devicegetColorAgendaText = device.getColorAgendaText();
            }
            else {
                devicegetColorAgendaText = null;
                devicegetColorAgendaBackground = null;
            }
        }
        else {
            devicegetColorAgendaText = null;
            devicegetColorAgendaBackground = null;
            deviceisShowEventTitles = false;
        }
        String eventgetDisplayDate;
        // 0x16 (event, formatter or rebind-all) decides whether the all-day flag is read. The
        // display date is recomputed only under 0x12, so a formatter-only change leaves it
        // untouched.
        if ((dirtyFlags & 0x16L) != 0) {
                // read event.getDisplayDate(root context)
                eventgetDisplayDate = ((dirtyFlags & 0x12L) != 0 && event != null) ? event.getDisplayDate(getRoot().getContext()) : null;
                // read event.isAllDay()
                if (event != null) {
                    // With no event, the card is treated as not all-day.
                    eventisAllDay = event.isAllDay();
                }
            if((dirtyFlags & 0x16L) != 0) {
                // All-day sets 0x140 and timed sets 0xa0. Only 0x20 and 0x80, the timed bits,
                // allow the start and end to be read and printed, so all-day events never reach
                // the formatter.
                if(eventisAllDay) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
        }
        else {
            eventgetDisplayDate = null;
        }
        DateTime eventStart;
        DateTime eventEnd;
        String eventTitle;
        // 0x4a0 joins the timed bits (0x20, 0x80) with the show-titles bit (0x400), and each
        // getter below is gated by its own bit. For example, a timed event with titles hidden sets
        // 0x20, 0x80 and 0x200, so start and end are read and the title stays null.
        if (((dirtyFlags & 0x4a0L)) != 0) {

                // read event.getStart()
                eventStart = ((dirtyFlags & 0x20L) != 0 && event != null) ? event.getStart() : null;

                // read event.getTitle()
                eventTitle = ((dirtyFlags & 0x400L) != 0 && event != null) ? event.getTitle() : null;

                // read event.getEnd()
                eventEnd = ((dirtyFlags & 0x80L) != 0 && event != null) ? event.getEnd() : null;
        }
        else {
            eventStart = null;
            eventEnd = null;
            eventTitle = null;
        }
        String eventStartString;
        String eventEndString;
        // Only timed events reach the formatter, and with no adapterHandler both strings stay
        // null.
        if (((dirtyFlags & 0xa0L)) != 0) {

                // read adapterHandler.print(eventEnd)
                eventEndString = ((dirtyFlags & 0x80L) != 0 && adapterHandler != null)
              ? adapterHandler.print(eventEnd)
              : null;

                // read adapterHandler.print(eventStart)
                eventStartString = ((dirtyFlags & 0x20L) != 0 && adapterHandler != null)
              ? adapterHandler.print(eventStart)
              : null;
        }
        else {
            eventStartString = null;
            eventEndString = null;
        }
        // This uses the same 0x16 gate that computed eventisAllDay, so the overrides below see its
        // current value.
        if ((dirtyFlags & 0x16L) != 0) {
            // all-day events show a fixed label instead of the start time and no end time
            if (eventisAllDay) {
                // The formatted start is replaced by a string resource read through the status
                // view's resources.
                eventStartString = statusText.getResources().getString(2131886108);
            }
            if (eventisAllDay) {
                // The end is set to an empty string rather than null, so the end view is blanked.
                eventEndString = "";
            }
        }
        else {
            // Without 0x16 these two views are not written below, so these nulls are never
            // applied.
            eventStartString = null;
            eventEndString = null;
        }
        // read deviceisShowEventTitles ? eventTitle : fallback string
        String deviceTitle = ((dirtyFlags & 0x13L) != 0)
              ? (deviceisShowEventTitles ? eventTitle : detailText.getResources().getString(2131886312))
              : null;

        // Each group of writes uses the mask that produced its values. The detail text computed
        // above is the event title when the device shows titles and a fixed string resource
        // otherwise, and it is null when titles are shown but there is no event.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, eventgetDisplayDate);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Colours are passed as strings to the project's own binding adapters.
            TextViewBindingAdapter.setTextColor(this.titleText, devicegetColorAgendaText);
            TextViewBindingAdapter.setTextColor(this.subtitleText, devicegetColorAgendaText);
            TextViewBindingAdapter.setTextColor(this.detailText, devicegetColorAgendaText);
            // The icon drawable is loaded from a resource on every colour pass and tinted with the
            // device text colour.
            ImageViewBindingAdapter.setImageWithColorFilter(this.iconImage, AppCompatResources.getDrawable(this.iconImage.getContext(), 2131230886), devicegetColorAgendaText);
            // The card root takes the background colour, while both divider views take the text
            // colour.
            ViewBindingAdapter.setBackgroundColor(this.mboundView0, devicegetColorAgendaBackground);
            ViewBindingAdapter.setBackgroundColor(this.mDivider, devicegetColorAgendaText);
            TextViewBindingAdapter.setTextColor(this.statusText, devicegetColorAgendaText);
            ViewBindingAdapter.setBackgroundColor(this.divider, devicegetColorAgendaText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The subtitle shows the end and the status shows the start, or the all-day label with
            // an empty end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, eventEndString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, eventStartString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, deviceTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 means a new listener or rebind-all, and the listener is passed as is, including
            // null.
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flags: 0x1 device, 0x2 event, 0x4 adapterHandler, 0x8 clickListener, 0x10 rebind all;
    // higher bits mark the branches taken while binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
