package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class InputFieldBinding extends TextInputBinding {

    private static final ViewDataBinding.i_2 noIncludes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    private final LinearLayout rootView;

    public InputFieldBinding(androidx.databinding.e_2 component, View view) {
        this(component, view, ViewDataBinding.A(component, view, 5, noIncludes, viewsWithIds));
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // app.databinding.TextInputBinding
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.d(54);
        super.F();
    }

    @Override  // app.databinding.TextInputBinding
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.d(62);
        super.F();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void l() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        boolean hasListener = false;
        View.OnClickListener clickListener = this.clickListener;
        long textFlags = flags & 5L;
        if((flags & 6L) != 0L) {
            if(clickListener != null) {
                hasListener = true;
            }
            this.imageView.setOnClickListener(clickListener);
            ViewBindingAdapter.setVisible(this.imageView, hasListener);
        }
        if(textFlags != 0L) {
            binding.TextBindingAdapter.setText(this.label, text);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean v() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.F();
    }

    private InputFieldBinding(androidx.databinding.e_2 component, View view, Object[] objectArray) {
        super(component, view, 0, ((TextInputEditText)objectArray[4]), ((TextInputLayout)objectArray[3]), ((ImageView)objectArray[2]), ((TextView)objectArray[1]));
        this.imageView.setTag(null);
        this.rootView = (LinearLayout)objectArray[0];
        this.rootView.setTag(null);
        this.label.setTag(null);
        this.M(view);
        this.x();
    }

    static {
        viewsWithIds.put(2131362100, 3);
        viewsWithIds.put(2131362094, 4);
    }
}
