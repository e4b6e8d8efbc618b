/*
 * Fills an error-list row from an ErrorListRow and its LogItem. setRow stores the row and marks
 * bit 0x1, while invalidateAll marks 0x2 and invalidates the six included detail bindings.
 * executeBindings writes level, message, type, time and count into the row's own views and sets
 * each detail's secondary text; only on full invalidation does it also set their primary labels
 * from string resources, and it runs the detail bindings last so their values apply in the same
 * pass. Nothing in the row is observed, so a changed row shows only after setRow is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.galrelin.fishbowl.models.LogItem;
import com.galrelin.fishbowl.ui.error.ErrorListRow;
import com.galrelin.fishbowl.utils.bindings.LogLevelBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;
import com.galrelin.fishbowl.utils.constants.LogLevel;
import com.galrelin.fishbowl.utils.models.RequestType;

public class ErrorListRowBindingImpl extends ErrorListRowBinding {
  /**
   * 14 slots: views 0–7 plus six includes of item_error_detail at slots 8–13, all placed inside
   * view 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes.setIncludes(7, new String[] {"item_error_detail","item_error_detail","item_error_detail","item_error_detail","item_error_detail","item_error_detail"},
        new int[] {8,9,10,11,12,13},
        new int[] {com.galrelin.fishbowl.R.layout.item_error_detail,com.galrelin.fishbowl.R.layout.item_error_detail,com.galrelin.fishbowl.R.layout.item_error_detail,com.galrelin.fishbowl.R.layout.item_error_detail,com.galrelin.fishbowl.R.layout.item_error_detail,com.galrelin.fishbowl.R.layout.item_error_detail});
    sViewsWithIds = null;
  }

  @Nullable
  private final SetupHeaderBinding typeDetail;

  @Nullable
  private final SetupHeaderBinding messageDetail;

  @Nullable
  private final SetupHeaderBinding countDetail;

  @Nullable
  private final SetupHeaderBinding stackDetail;

  @Nullable
  private final SetupHeaderBinding extraDetail;

  @Nullable
  private final SetupHeaderBinding timestampDetail;

  /**
   * 0x1 marks a new row and 0x2 a full invalidation; every bit stays set until the constructor's
   * invalidateAll replaces the mask with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ErrorListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ErrorListRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, matching onFieldChange always returning false; slot 7 is the detail layout
    // that holds the includes.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (LinearLayout) bindings[7],
        (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
    this.card.setTag(null);
    this.layout.setTag(null);
    this.levelIcon.setTag(null);
    this.typeDetail = (SetupHeaderBinding) bindings[8];
    setContainedBinding(this.typeDetail);
    this.messageDetail = (SetupHeaderBinding) bindings[9];
    setContainedBinding(this.messageDetail);
    this.countDetail = (SetupHeaderBinding) bindings[10];
    setContainedBinding(this.countDetail);
    this.stackDetail = (SetupHeaderBinding) bindings[11];
    setContainedBinding(this.stackDetail);
    this.extraDetail = (SetupHeaderBinding) bindings[12];
    setContainedBinding(this.extraDetail);
    this.timestampDetail = (SetupHeaderBinding) bindings[13];
    setContainedBinding(this.timestampDetail);
    this.countText.setTag(null);
    this.levelText.setTag(null);
    this.messageText.setTag(null);
    this.typeText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Called after all six details are assigned, because invalidateAll dereferences each of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask with 0x2; the row block's mask 0x3 also matches 0x2, so this rebinds
      // every value as well as the primary labels that depend on this bit alone.
      mDirtyFlags = 0x2L;
    }
    typeDetail.invalidateAll();
    messageDetail.invalidateAll();
    countDetail.invalidateAll();
    stackDetail.invalidateAll();
    extraDetail.invalidateAll();
    timestampDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding or any of the six detail bindings has unapplied changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (typeDetail.hasPendingBindings()) {
      return true;
    }
    if (messageDetail.hasPendingBindings()) {
      return true;
    }
    if (countDetail.hasPendingBindings()) {
      return true;
    }
    if (stackDetail.hasPendingBindings()) {
      return true;
    }
    if (extraDetail.hasPendingBindings()) {
      return true;
    }
    if (timestampDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setRow(@Nullable ErrorListRow row) {
    this.mRow = row;
    synchronized(this) {
      // Marks only 0x1: row-derived values are rewritten, but the primary labels are not.
      mDirtyFlags |= 0x1L;
    }
    // 49 is the same variable id that setVariable routes to this method.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorListRow row = mRow;
    // 0x3 covers a new row or a full invalidation; every row-derived value is computed only then.
    long rowDirtyFlags = dirtyFlags & 0x3L;
    LogLevel itemLevel = null;
    String itemMessage;
    String itemTypeName;
    String rowFormattedTime;
    String countLabel;
    String itemLevelName;
    String itemCountText;
    String itemEventId;
    String rowFormatDate;
    String itemIdText;
    String itemSeriesEventId;
    boolean rowExpanded;
    boolean hasMultipleOccurrences;
    int messageMaxLines;
    boolean hasEventId;
    boolean hasSeriesEventId;
    String rowFormatLogTime;

    if (rowDirtyFlags != 0) {
      LogItem rowItem;
      // A null row gives a collapsed row with null texts; a row whose item is null gives id 0 and
      // count 0, so itemIdText becomes "0".
      if (row != null) {
        rowFormatDate = row.getFormattedDate();
        rowFormatLogTime = row.getFormattedLogTime();
        rowItem = row.getItem();
        rowFormattedTime = row.getFormattedTime();
        rowExpanded = row.isExpanded();
      } else {
        rowFormatDate = null;
        rowFormatLogTime = null;
        rowItem = null;
        rowFormattedTime = null;
        rowExpanded = false;
      }
      if (rowDirtyFlags != 0) {
        dirtyFlags |= rowExpanded ? 0x8L : 0x4L;
      }
      long itemId;
      RequestType itemRequestType;
      int itemCount;
      if (rowItem != null) {
        itemMessage = rowItem.getMessage();
        itemId = rowItem.getId();
        itemLevel = rowItem.getLogLevel();
        itemEventId = rowItem.getEventId();
        itemRequestType = rowItem.getRequestType();
        itemCount = rowItem.getCount();
        itemSeriesEventId = rowItem.getSeriesEventId();
      } else {
        itemId = 0L;
        itemMessage = null;
        itemLevel = null;
        itemSeriesEventId = null;
        itemEventId = null;
        itemRequestType = null;
        itemCount = 0;
      }
      // an expanded row shows the whole message, a collapsed one two lines
      messageMaxLines = rowExpanded ? Integer.MAX_VALUE : 2;
      itemIdText = String.valueOf(itemId);
      hasEventId = itemEventId != null;
      // Example: count 3 makes countText visible with the resource string formatted with 3, while
      // count 1 or 0 passes false to its visibility.
      hasMultipleOccurrences = itemCount > 1;
      itemCountText = String.valueOf(itemCount);
      // The count is passed as the only format argument of this string resource.
      countLabel = countText.getResources().getString(2131886271, Integer.valueOf(itemCount));
      hasSeriesEventId = itemSeriesEventId != null;
      // Level and request type are shown as enum constant names, or null when absent.
      itemLevelName = itemLevel != null ? itemLevel.name() : null;
      itemTypeName = itemRequestType != null ? itemRequestType.name() : null;
    } else {
      itemMessage = null;
      itemTypeName = null;
      rowFormatLogTime = null;
      rowFormattedTime = null;
      countLabel = null;
      itemLevelName = null;
      itemCountText = null;
      itemEventId = null;
      rowFormatDate = null;
      itemIdText = null;
      itemSeriesEventId = null;
      rowExpanded = false;
      hasMultipleOccurrences = false;
      messageMaxLines = 0;
      hasEventId = false;
      hasSeriesEventId = false;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Detail visibility follows isExpanded. typeDetail gets the formatted time, messageDetail
      // the formatted date, countDetail the raw count, stackDetail and extraDetail the two event
      // ids (each shown only when its id is non-null), and timestampDetail the item id.
      ViewBindingAdapter.setVisibleOrGone(layout, rowExpanded);
      LogLevelBindingAdapter.setLogLevelTint(levelIcon, itemLevel);
      typeDetail.setSecondaryText(rowFormattedTime);
      messageDetail.setSecondaryText(rowFormatDate);
      countDetail.setSecondaryText(itemCountText);
      stackDetail.setSecondaryText(itemEventId);
      stackDetail.setVisible(hasEventId);
      extraDetail.setSecondaryText(itemSeriesEventId);
      extraDetail.setVisible(hasSeriesEventId);
      timestampDetail.setSecondaryText(itemIdText);
      TextViewBindingAdapter.setText(countText, countLabel);
      ViewBindingAdapter.setVisibleOrGone(countText, hasMultipleOccurrences);
      TextViewBindingAdapter.setText(levelText, itemLevelName);
      LogLevelBindingAdapter.setLogLevelTextColor(levelText, itemLevel);
      messageText.setMaxLines(messageMaxLines);
      TextViewBindingAdapter.setText(messageText, itemMessage);
      TextViewBindingAdapter.setText(typeText, itemTypeName);
      TextViewBindingAdapter.setText(timeText, rowFormatLogTime);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Primary labels depend only on resources, so they are set on full invalidation and not on
      // each setRow.
      typeDetail.setPrimaryText(getRoot().getResources().getString(2131886274));
      messageDetail.setPrimaryText(getRoot().getResources().getString(2131886275));
      countDetail.setPrimaryText(getRoot().getResources().getString(2131886272));
      stackDetail.setPrimaryText(getRoot().getResources().getString(2131886273));
      extraDetail.setPrimaryText(getRoot().getResources().getString(2131886277));
      timestampDetail.setPrimaryText(getRoot().getResources().getString(2131886276));
    }
    // The details are flushed last so the primary and secondary texts set above take effect in
    // this same pass.
    ViewDataBinding.executeBindingsOn(typeDetail);
    ViewDataBinding.executeBindingsOn(messageDetail);
    ViewDataBinding.executeBindingsOn(countDetail);
    ViewDataBinding.executeBindingsOn(stackDetail);
    ViewDataBinding.executeBindingsOn(extraDetail);
    ViewDataBinding.executeBindingsOn(timestampDetail);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any other id so the caller knows the variable was not taken.
        if (49 == variableId) { setRow((ErrorListRow) variable); return true; }
        return false;
    }
}
