/*
 * Declares the abstract binding for a chip with two text lines below it. It holds the chip,
 * subtitle and caption views and three bindable strings that subclasses apply through the abstract
 * setters. The alias setters funnel several names onto those three: room name becomes the title,
 * server or calendar type becomes the subtitle, and any version name becomes the caption.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipTextBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String caption;
    @Bindable
    protected String title;

    protected ChipTextBinding(Object bindingComponent, View root, int localFieldCount, Chip chip, TextView subtitleView, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setTitle(@Nullable String title);

    // The names the drawer impls set the header by: room name on the chip, server type below, version as caption.
    public void setRoomName(@Nullable String roomName) { setTitle(roomName); }

    public void setServerType(@Nullable String serverType) { setSubtitle(serverType); }

    public void setCalendarType(@Nullable String calendarType) { setSubtitle(calendarType); }

    public void setAppVersion(@Nullable String version) { setCaption(version); }

    public void setVersion(@Nullable String version) { setCaption(version); }

    public void setVersionName(@Nullable String version) { setCaption(version); }

    /**
     * Returns false for every id, so none of the strings can be set through the generic variable
     * path; callers use the setters instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
