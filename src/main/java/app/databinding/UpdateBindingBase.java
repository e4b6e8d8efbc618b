/*
 * Holds the update screen's three buttons, two text views and included header and footer bindings
 * as public final fields, plus the view model a subclass stores. The constructor passes the root
 * and slot count to ViewDataBinding and records each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.update.UpdateViewModel;

public abstract class UpdateBindingBase extends ViewDataBinding {
    public final Button closeButton;
    public final Button updateButton;
    public final Button laterButton;
    public final SetupFooterBinding footer;
    public final SetupHeaderBinding2 header;
    public final TextView statusText;
    public final TextView messageText;
    /**
     * Null until the subclass's setViewModel stores a model. getViewModel returns it as is.
     */
    protected UpdateViewModel mViewModel;

    protected UpdateBindingBase(Object _bindingComponent, View _root, int localFieldCount, Button closeButton, Button updateButton,
            Button laterButton, SetupFooterBinding footer, SetupHeaderBinding2 header, TextView statusText, TextView messageText) {
        super(_bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.updateButton = updateButton;
        this.laterButton = laterButton;
        this.footer = footer;
        this.header = header;
        this.statusText = statusText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(UpdateViewModel viewModel);

    public UpdateViewModel getViewModel() {
        return mViewModel;
    }

}
