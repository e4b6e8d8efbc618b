/*
 * Implements the card binding for a single event: the device supplies colours and whether titles
 * are shown, and the event supplies a display date, a title and a time range. Each setter stores
 * its value, sets a dirty bit under the lock and requests a rebind. executeBindings swaps the bits
 * out and rewrites only the views whose inputs changed, adding branch bits as it decides between
 * timed and all-day events and between a shown and a hidden title. Timed events show the formatted
 * "start - end" text in mEndText, while all-day events show a fixed string resource there instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.utils.bindings.TextViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class EventCardBindingImpl extends DeviceInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id alone, since every mapped view carries a binding tag.
        sViewsWithIds = null;
    }

    public EventCardBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills four slots, with the root in slot 0. Slot 3 becomes mStartText and
        // slot 2 becomes mEndText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the markers that mapBindings used, then marks everything dirty for the first
        // pass.
        this.mRoot.setTag(null);
        this.mLabel.setTag(null);
        this.mStartText.setTag(null);
        this.mEndText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies each of the masks 0x11, 0x12, 0x13, 0x16 and 0x18, so every
                // view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@androidx.annotation.Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x8 matches only the 0x18 mask, so only the root's click listener is re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setFormatter(@androidx.annotation.Nullable DateTimeFormatter Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            // 0x4 is inside 0x16, so a new formatter rebuilds the time range text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDevice(@androidx.annotation.Nullable Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 reaches the colour writes (0x11) and the title choice (0x13).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setEvent(@androidx.annotation.Nullable Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // 0x2 reaches the date (0x12), the title choice (0x13) and the range text (0x16).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so bits set by a setter during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        Event event = mEvent;
        DateTimeFormatter formatter = mFormatter;
        View.OnClickListener clickHandler = mClickHandler;
        boolean eventisAllDay = false;
        String deviceTitlegetColorAgendaTextValue;
        String deviceTitlegetColorAgendaBackgroundValue;
        boolean deviceisShowEventTitles;

        if ((dirtyFlags & 0x13L) != 0) {
            // read device.getShowEventTitles()
            deviceisShowEventTitles = (device != null) ? device.getShowEventTitles() : false;
            if((dirtyFlags & 0x13L) != 0) {
                // Titles shown sets 0x100 and hidden sets 0x80. Only 0x100 later permits reading
                // the event title.
                if(deviceisShowEventTitles) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Colours are re-read only on a device change or rebind-all. Otherwise they stay null
            // here and the colour writes are skipped as well.
            if ((dirtyFlags & 0x11L) != 0 && device != null) {
                // read device.getColorAgendaBackground()
                deviceTitlegetColorAgendaBackgroundValue = device.getColorAgendaBackground();
                // read device.getColorAgendaText()
                deviceTitlegetColorAgendaTextValue = device.getColorAgendaText();
            }
            else {
                deviceTitlegetColorAgendaTextValue = null;
                deviceTitlegetColorAgendaBackgroundValue = null;
            }
        }
        else {
            deviceTitlegetColorAgendaTextValue = null;
            deviceTitlegetColorAgendaBackgroundValue = null;
            deviceisShowEventTitles = false;
        }
        String eventgetDisplayDate;
        // The all-day flag is read for any event, formatter or rebind-all change. The display date
        // needs 0x12, so a formatter-only change skips it.
        if ((dirtyFlags & 0x16L) != 0) {
                // read event.getDisplayDate(root context)
                eventgetDisplayDate = ((dirtyFlags & 0x12L) != 0 && event != null) ? event.getDisplayDate(getRoot().getContext()) : null;
                // read event.isAllDay()
                if (event != null) {
                    eventisAllDay = event.isAllDay();
                }
            if((dirtyFlags & 0x16L) != 0) {
                // All-day sets 0x40 and timed sets 0x20. Only 0x20 leads to reading and formatting
                // the start and end.
                if(eventisAllDay) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            eventgetDisplayDate = null;
        }
        DateTime eventEnd;
        String eventTitle;
        DateTime eventStart;
        // 0x120 means either a timed event (0x20) or shown titles (0x100), the only two cases that
        // need event getters here.
        if ((dirtyFlags & 0x120L) != 0) {

                // Start and end are read together under 0x20, and a null event leaves both null.
                if ((dirtyFlags & 0x20L) != 0 && event != null) {
                    // read event.getStart()
                    eventStart = event.getStart();
                    // read event.getEnd()
                    eventEnd = event.getEnd();
                }
                else {
                    eventStart = null;
                    eventEnd = null;
                }

                // read event.getTitle()
                eventTitle = ((dirtyFlags & 0x100L) != 0 && event != null) ? event.getTitle() : null;
        }
        else {
            eventEnd = null;
            eventTitle = null;
            eventStart = null;
        }
        String formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString;
        // This is reached only for timed events. For example, if the formatter prints the start as
        // 09:00 and the end as 10:00, the text becomes "09:00 - 10:00".
        if ((dirtyFlags & 0x20L) != 0) {
            String eventEndString;
            String eventStartString;
            if (formatter != null) {
                    // read formatter.print(eventEnd)
                    eventEndString = formatter.print(eventEnd);
                    // read formatter.print(eventStart)
                    eventStartString = formatter.print(eventStart);
            }
            else {
                eventEndString = null;
                eventStartString = null;
            }
                // start + " - " + end
                String formatterEndConcatFormatterStartStringValue = eventStartString + " - ";
                formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString = formatterEndConcatFormatterStartStringValue + eventEndString;
        }
        else {
            formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString = null;
        }
        // For an all-day event 0x20 was never set, so the range is null at this point and is
        // replaced by a string resource read through mEndText's resources.
        if ((dirtyFlags & 0x16L) != 0) {
            // all-day events show a fixed label instead of the time range
            if (eventisAllDay) {
                formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString = mEndText.getResources().getString(2131886108);
            }
        }
        else {
            formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString = null;
        }
        // read deviceisShowEventTitles ? eventTitle : fallback string
        String deviceTitlegetColorAgendaTextValueAccessdeviceTitle = ((dirtyFlags & 0x13L) != 0)
              ? (deviceisShowEventTitles ? eventTitle : mStartText.getResources().getString(2131886236))
              : null;

        // The root takes the click handler on 0x18, meaning a new handler or rebind-all.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRoot.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The root takes the background colour, and the label and both text views take the
            // text colour.
            ViewBindingAdapter.setBackgroundColor(this.mRoot, deviceTitlegetColorAgendaBackgroundValue);
            TextViewBindingAdapter.setTextColor(this.mLabel, deviceTitlegetColorAgendaTextValue);
            TextViewBindingAdapter.setTextColor(this.mStartText, deviceTitlegetColorAgendaTextValue);
            TextViewBindingAdapter.setTextColor(this.mEndText, deviceTitlegetColorAgendaTextValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The label shows the event's display date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, eventgetDisplayDate);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // mStartText shows the event title when the device shows titles, and a fixed string
            // resource otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStartText, deviceTitlegetColorAgendaTextValueAccessdeviceTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // mEndText shows either the time range or the all-day label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEndText, formatterEndConcatFormatterStartStringValueAccessformatterEndConcatFormatterStartStringValueConcatEventEndString);
        }
    }
    // dirty flags: 0x1 device, 0x2 event, 0x4 formatter, 0x8 clickHandler, 0x10 rebind all;
    // higher bits mark the branches taken while binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
