// Abstract binding of nav_header as the classic impls name it (CalendarBinding2/3): the
// ChipTextBinding the other drawers include, under the name the layout gives it.
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

public abstract class NavHeaderBinding extends ChipTextBinding {

    protected NavHeaderBinding(Object bindingComponent, View root, int localFieldCount, Chip chip, TextView subtitleView, TextView captionView) {
        super(bindingComponent, root, localFieldCount, chip, subtitleView, captionView);
    }
}
