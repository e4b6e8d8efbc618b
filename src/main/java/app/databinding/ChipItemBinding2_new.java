// event_detail's binding under the name the land details impl (DetailsBinding) casts it to.
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ChipItemBinding2_new extends ChipItemBinding2 {

    protected ChipItemBinding2_new(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount, icon, titleText, subtitleText);
    }
}
