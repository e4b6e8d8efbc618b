/*
 * Declares the views and bindable variables of a settings row that has a title, a body text and a
 * group of two choice chips; the impl stores each value and rebinds. The alias setters forward to
 * the abstract ones, so callers that use either naming scheme reach the same impl code. setTitle,
 * for instance, writes the body text view, not titleText. setInfoClickListener sets the root
 * view's click listener directly instead of a bound variable. inflate creates the row from
 * item_config_chip through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Base class for the binding of item_config_chip: a setting with two choice chips (off/on).
 * The settings screens and ConfigurationAdapter use it. {@code checked} means the second chip is chosen.
 * @see ChipChoiceBindingImpl
 */
public abstract class ChipChoiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ChipGroup choiceChipGroup;

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @Bindable
    protected String mBodyText;

    @Bindable
    protected String mFirstLabel;

    @Bindable
    protected String mSecondLabel;

    /**
     * A Boolean rather than a boolean, so it can be null; the impl unboxes null as false, which
     * selects the first chip.
     */
    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected View.OnClickListener mFirstClickListener;

    @Bindable
    protected View.OnClickListener mSecondClickListener;

    protected ChipChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView bodyText, ChipGroup choiceChipGroup, Chip firstChip, Chip secondChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.choiceChipGroup = choiceChipGroup;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
    }

    /**
     * Each abstract setter is expected to store its value and schedule a rebind.
     */
    public abstract void setBodyText(@Nullable String bodyText);

    public abstract void setFirstLabel(@Nullable String firstLabel);

    public abstract void setSecondLabel(@Nullable String secondLabel);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

    // The names the settings screens' bindings (CheckInSettingsBindingImpl, KioskAdminBindingImpl) use.
    public void setTitle(@Nullable String title) { setBodyText(title); }

    public void setFirstChipText(@Nullable String text) { setFirstLabel(text); }

    public void setSecondChipText(@Nullable String text) { setSecondLabel(text); }

    public void setFirstChipClickListener(@Nullable View.OnClickListener listener) { setFirstClickListener(listener); }

    public void setSecondChipClickListener(@Nullable View.OnClickListener listener) { setSecondClickListener(listener); }

    /**
     * The primitive argument is boxed, so it is never null and the chips follow the flag exactly;
     * setCheckedValue below passes null through.
     */
    public void setSecondChipChecked(boolean checked) { setChecked(checked); }

    public void setCheckedValue(@Nullable Boolean checked) { setChecked(checked); }

    /** The row's click shows the setting's explanation. */
    public void setInfoClickListener(@Nullable View.OnClickListener listener) { getRoot().setOnClickListener(listener); }

    @NonNull
    public static ChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime chooses the impl class registered for item_config_chip.
        return ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.item_config_chip, root, attachToRoot, component);
    }

}
