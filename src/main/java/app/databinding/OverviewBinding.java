/*
 * Abstract base for a card binding that keeps twelve display values as protected fields and
 * declares one abstract setter for each, plus references to its text, image and guideline views,
 * set once by the subclass constructor. A second group of concrete setters gives those setters
 * event-style names and forwards each value to the matching card setter, so the card shows those
 * values in the slots of its own fields. Two of these drop their value, and several pairs share a
 * slot, so the later call wins. setVariable here accepts no id at all.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OverviewBinding extends ViewDataBinding {

    /**
     * This class never writes these fields; they stay as whatever a subclass stores.
     */
    protected String title;
    protected String subtitle;
    protected String status;
    protected String address;
    protected Integer count;
    protected String model;
    protected String serial;
    protected String version;
    protected String label;
    protected Boolean enabled;
    protected Boolean selected;
    protected View.OnClickListener clickListener;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView arrowView;

    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final Guideline guideInnerStart;
    public final Guideline guideInnerEnd;
    public final Guideline guideTop;
    public final Guideline guideBottom;
    public final Guideline guideCenter;
    public final Guideline guideStatus;
    public final Guideline guideSubtitle;
    public final Guideline guideTitle;

    public final Guideline guideIconStart;
    public final Guideline guideIconEnd;
    public final Guideline guideBadgeStart;
    public final Guideline guideBadgeEnd;
    public final Guideline guideArrow;

    public final TextView countView;
    public final TextView serialView;
    public final TextView versionView;
    public final TextView labelView;

    /**
     * Every view reference is handed in by the subclass; all twenty-five are final and set once
     * here.
     */
    protected OverviewBinding(Object dataBindingComponent, View root, int localFieldCount,
                              TextView titleView, TextView subtitleView, TextView statusView, ImageView iconView, ImageView badgeView, ImageView arrowView,
                              Guideline guideStart, Guideline guideEnd, Guideline guideInnerStart, Guideline guideInnerEnd, Guideline guideTop,
                              Guideline guideBottom, Guideline guideCenter, Guideline guideStatus, Guideline guideSubtitle, Guideline guideTitle,
                              Guideline guideIconStart, Guideline guideIconEnd, Guideline guideBadgeStart, Guideline guideBadgeEnd, Guideline guideArrow,
                              TextView countView, TextView serialView, TextView versionView, TextView labelView) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideInnerStart = guideInnerStart;
        this.guideInnerEnd = guideInnerEnd;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.guideCenter = guideCenter;
        this.guideStatus = guideStatus;
        this.guideSubtitle = guideSubtitle;
        this.guideTitle = guideTitle;
        this.guideIconStart = guideIconStart;
        this.guideIconEnd = guideIconEnd;
        this.guideBadgeStart = guideBadgeStart;
        this.guideBadgeEnd = guideBadgeEnd;
        this.guideArrow = guideArrow;
        this.countView = countView;
        this.serialView = serialView;
        this.versionView = versionView;
        this.labelView = labelView;
    }

    public abstract void setAddress(String address);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setCount(Integer count);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLabel(String label);

    public abstract void setModelName(String model);

    public abstract void setSelected(Boolean selected);

    public abstract void setSerial(String serial);

    public abstract void setStatus(String status);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setVersion(String version);

    // The names the classic calendar impls set the included next-up card by, handed to the card's own setters.
    public void setAccentColor(String color) { setSubtitle(color); }

    /**
     * Both colour setters land in text slots: the accent colour in the subtitle, the secondary
     * colour in the model name.
     */
    public void setSecondaryColor(String color) { setModelName(color); }

    public void setSubject(String subject) { setStatus(subject); }

    public void setOrganizer(String organizer) { setAddress(organizer); }

    public void setAttendees(String attendees) { setSerial(attendees); }

    /**
     * setAttendees and setAttendeeInfo share the serial slot, so whichever is called last is what
     * the card keeps.
     */
    public void setAttendeeInfo(String attendeeInfo) { setSerial(attendeeInfo); }

    /**
     * Start and end times go into the label and version slots.
     */
    public void setStartTime(String time) { setLabel(time); }

    public void setEndTime(String time) { setVersion(time); }

    // The card has no in-progress state: its enabled flag marks an all-day event
    public void setActive(boolean active) { }

    /**
     * Dropped like setActive, since the card keeps no such value.
     */
    public void setInProgress(boolean inProgress) { }

    /**
     * An empty state is carried through the selected flag.
     */
    public void setEmpty(boolean empty) { setSelected(empty); }

    public void setStatusLabel(Integer statusLabel) { setCount(statusLabel); }

    /**
     * Both status-label setters write the count slot, so the later call overwrites the earlier
     * one, and a null is passed straight through.
     */
    public void setStatusLabelRes(Integer statusLabel) { setCount(statusLabel); }

    public void setOnClick(View.OnClickListener clickListener) { setClickListener(clickListener); }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this base only through the named setters.
        return false;
    }
}
