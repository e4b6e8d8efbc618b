/*
 * Binds the room screen to an Ms365RoomViewModel and drives two included layouts, setting their
 * buttons, texts and busy state. A selected-room-id LiveData enables the header's second button,
 * and a loading LiveData sets the footer busy; four ClickHandler listeners forward clicks to the
 * view model. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to both
 * included bindings, and executeBindings ends by running their pending bindings after pushing new
 * values into them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class Ms365RoomContentBinding extends Ms365RoomBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six binding slots; the root in slot 0 includes the two named layouts into slots 2
    // and 3, paired with their layout resources.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"setup_header_new", "setup_footer_new"}, new int[] {2, 3}, new int[] {2131558595,
        2131558594});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 are filled with views located by these keys rather than by binding tags.
    sViewsWithIds.put(2131362403, 4);
    sViewsWithIds.put(2131362078, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  // listeners
  private final android.view.View.OnClickListener connectClickListener;
  /**
   * The source ids are 1 for open (main button), 2 for connect, 3 for retry and 4 for disconnect,
   * and they must match the cases in onClick.
   */
  private final android.view.View.OnClickListener openClickListener;
  private final android.view.View.OnClickListener retryClickListener;
  private final android.view.View.OnClickListener disconnectClickListener;

  /**
   * 0x1 marks the footer slot, 0x2 the header slot, 0x4 the selected room id, 0x8 loading, 0x10 a
   * new view model and 0x20 a full refresh.
   */
  private long dirtyFlags = -1L;

  @SuppressWarnings("UnusedDeclaration")
  public Ms365RoomContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private Ms365RoomContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count of 4 covers slots 0 to 3, which onFieldChange dispatches. bindings[3]
    // is passed as header and bindings[2] as footer.
    super(bindingComponent, root, 4, (MaterialButton) bindings[1], (TextView) bindings[5],
        (SetupFooterBinding) bindings[3], (SetupHeaderBinding2) bindings[2],
        (RecyclerView) bindings[4]);
    this.button.setTag(null);
    // Registers each included binding as contained in this one, so the included bindings are tied
    // to this binding as their parent.
    setContainedBinding(header);
    setContainedBinding(footer);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    connectClickListener = new ClickHandler(this, 2);
    openClickListener = new ClickHandler(this, 1);
    retryClickListener = new ClickHandler(this, 3);
    disconnectClickListener = new ClickHandler(this, 4);
    // Called last so that the first pass, which wires the header buttons under 0x20, finds all
    // four listeners already created.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    // Also invalidates both included bindings so a full refresh reaches their views. 0x20 alone
    // covers every mask that executeBindings tests.
    footer.invalidateAll();
    header.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in either included binding counts as pending here too.
    if (footer.hasPendingBindings()) {
      return true;
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // Passes the owner on so that LiveData bound inside the included layouts observes the same
    // lifecycle.
    super.setLifecycleOwner(owner);
    footer.setLifecycleOwner(owner);
    header.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 66 is accepted, the same id that setViewModel reports. Another type under
    // that id throws ClassCastException at the cast.
    if (66 != variableId) return false;
    setViewModel((Ms365RoomViewModel) variable);
      return true;
  }

  @Override
  public void setViewModel(Ms365RoomViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x10 is in 0x34 and 0x38 but not in 0x20, so a new model re-reads both LiveData but does
      // not reapply the listeners or fixed texts.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the footer, slot 1 the header, slot 2 the selected room id and slot 3 loading.
    // Each handler marks its bit only for fieldId 0.
    switch (localFieldId) {
      case 0:
        return onFooterChanged((SetupHeaderBinding2) object, fieldId);
      case 1:
        return onHeaderChanged((SetupFooterBinding) object, fieldId);
      case 2:
        return onMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object,
            fieldId);
      case 3:
        return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onFooterChanged(SetupHeaderBinding2 Footer, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onHeaderChanged(SetupFooterBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onMessageChanged(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Source ids 1 (main button) and 2 (header third button) both call openManual, 3 (second
    // button) calls nextClicked and 4 (first button) calls openWebDocs. Each case reads the view
    // model once and does nothing when it is null.
    switch (sourceId) {
      case 1: {
        com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openManual();
        }
        break;
      }
      case 2: {
        com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openManual();
        }
        break;
      }
      case 3: {
        com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.nextClicked();
        }
        break;
      }
      case 4: {
        com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.openWebDocs();
        }
        break;
      }
    }
  }

  @Override
  @SuppressWarnings("Duplicates")
  protected void executeBindings() {
    long dirtyFlags;
    // The mask is taken and cleared under the lock, so bits set during this pass are kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Ms365RoomViewModel viewModel = this.viewModel;
    java.lang.Boolean ViewModelLoadingGetValue = null;

    // Stays false unless mask 0x34 is set, which is also the only case in which it is written to
    // the header.
    boolean ViewModelMessageGetValueBoolean = false;

    if ((dirtyFlags & 0x3cL) != 0) {

      if ((dirtyFlags & 0x34L) != 0) {
        MutableLiveData<String> ViewModelMessage = (viewModel != null) ? viewModel.getSelectedRoomId() : null;
        updateLiveDataRegistration(2, ViewModelMessage);
        java.lang.String ViewModelMessageGetValue = (ViewModelMessage != null)
            ? ViewModelMessage.getValue()
            : null;
        // A null id leaves the value false, which the flip below turns to true; "" gives isEmpty
        // true, flipped to false; "abc" gives false, flipped to true.
        if (ViewModelMessageGetValue != null) {
          ViewModelMessageGetValueBoolean = ViewModelMessageGetValue.isEmpty();
        }
        // enabled unless the message is an empty string
        ViewModelMessageGetValueBoolean ^= true;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<Boolean> ViewModelLoading = (viewModel != null) ? viewModel.getLoadingState() : null;
        updateLiveDataRegistration(3, ViewModelLoading);
        // The loading value stays null when there is no view model or no LiveData, and it is
        // passed on to the footer as null.
        if (ViewModelLoading != null) {
          ViewModelLoadingGetValue = ViewModelLoading.getValue();
        }
      }
    }
    // One-time wiring on a full refresh: the main button opens, the header's third button is shown
    // with a string-resource label and connect, its second button is shown with retry, its first
    // button gets disconnect, and the footer's text and subtitle come from string resources.
    if ((dirtyFlags & 0x20L) != 0) {
      ViewBindingAdapter.setOneClickListener(this.button,
          this.openClickListener);
      this.header.setThirdButtonVisible(true);
      this.header.setThirdButtonText(getRoot().getResources().getString(2131886287));
      this.header.setThirdButtonClickListener(connectClickListener);
      this.header.setSecondButtonVisible(true);
      this.header.setSecondButtonClickListener(retryClickListener);
      this.header.setFirstButtonClickListener(disconnectClickListener);
      this.footer.setText(getRoot().getResources().getString(2131886434));
      this.footer.setSubtitle(getRoot().getResources().getString(2131886435));
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.header.setSecondButtonEnabled(ViewModelMessageGetValueBoolean);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // setBusy receives a Boolean that may be null; how null is shown is up to the footer
      // binding.
      this.footer.setBusy(ViewModelLoadingGetValue);
    }
    // These run after the setters above so the included views reflect this pass immediately, and
    // they also flush any changes pending in those bindings.
    ViewDataBinding.executeBindingsOn(this.footer);
    ViewDataBinding.executeBindingsOn(this.header);
  }
}
