// The settings list of ConfigurationFragment: ConfigurationViewModel's ConfigItem rows, diffed by
// ConfigDiffCallback. Each ConfigItem kind is shown by its item_config_* binding;
// [onInfo] shows the explanation (title, body) of a setting that has one.
package com.galrelin.fishbowl.ui.config

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipChoiceBinding
import app.databinding.ChipItemBinding
import app.databinding.ImageTextBinding
import app.databinding.SetupHeaderBinding2
import app.databinding.TextInputBinding
import app.databinding.TextInputItemBinding

/**
 * Rows are diffed by ConfigDiffCallback, so a changed list only rebinds the rows that differ.
 * Callbacks stored on an item run from whichever holder shows it at that moment.
 */
class ConfigurationAdapter(
    private val onInfo: (title: String, message: String) -> Unit
) : ListAdapter<ConfigItem, ConfigurationAdapter.ViewHolder>(ConfigDiffCallback()) {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The text watcher of an edit row, removed before the row is bound again. */
        var watcher: TextWatcher? = null
    }

    /**
     * One view type per ConfigItem kind. onCreateViewHolder maps each type back to its binding,
     * and MultilineEdit falls to its else branch.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ConfigItem.Header -> TYPE_HEADER
        is ConfigItem.Heading -> TYPE_HEADING
        is ConfigItem.Chip -> TYPE_CHIP
        is ConfigItem.Button -> TYPE_BUTTON
        is ConfigItem.Edit -> TYPE_EDIT
        is ConfigItem.MultilineEdit -> TYPE_MULTILINE_EDIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            TYPE_HEADER -> SetupHeaderBinding2.inflate(inflater, parent, false)
            TYPE_HEADING -> ImageTextBinding.inflate(inflater, parent, false)
            TYPE_CHIP -> ChipChoiceBinding.inflate(inflater, parent, false)
            TYPE_BUTTON -> ChipItemBinding.inflate(inflater, parent, false)
            TYPE_EDIT -> TextInputItemBinding.inflate(inflater, parent, false)
            else -> TextInputBinding.inflate(inflater, parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ConfigItem.Header -> (holder.binding as SetupHeaderBinding2).apply {
                setText(item.title)
                setSubtitle(item.subtitle)
                setBusy(item.loading)
            }

            is ConfigItem.Heading -> (holder.binding as ImageTextBinding).setText(item.title)

            is ConfigItem.Chip -> (holder.binding as ChipChoiceBinding).apply {
                setBodyText(item.title)
                setFirstLabel(item.leftLabel)
                setSecondLabel(item.rightLabel)
                setChecked(item.selectedIsRight)
                setFirstClickListener { item.onLeft() }
                setSecondClickListener { item.onRight() }
                root.setOnClickListener(infoListener(item.sheetTitle, item.sheetBody))
            }

            is ConfigItem.Button -> (holder.binding as ChipItemBinding).apply {
                val info = infoListener(item.sheetTitle, item.sheetBody)
                setText(item.title)
                setPrimaryClickListener { item.onClick() }
                setSecondaryClickListener(info)
                icon.visibility = if (info == null) View.GONE else View.VISIBLE
            }

            is ConfigItem.Edit -> (holder.binding as TextInputItemBinding).apply {
                val info = infoListener(item.sheetTitle, item.sheetBody)
                setText(item.title)
                setClickListener(info)
                iconView.visibility = if (info == null) View.GONE else View.VISIBLE
                // A row counts as numeric when either bound is set. For example, minValue 1 with
                // maxValue null gives a number keyboard and accepts any value of 1 or more.
                val numeric = item.minValue != null || item.maxValue != null
                // The previous item's watcher is removed before inputType changes, so nothing done
                // to the field during binding reaches that item's callback.
                holder.watcher?.let { inputField.removeTextChangedListener(it) }
                inputField.inputType = if (numeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                bindText(holder, inputField, item.value) { text ->
                    val number = text.toIntOrNull()
                    // Take bounds 5 to 60: "3" and "" (toIntOrNull gives null) are out of range,
                    // while "30" is in range. Non-numeric rows accept any text.
                    val inRange = !numeric || (number != null &&
                        (item.minValue == null || number >= item.minValue) &&
                        (item.maxValue == null || number <= item.maxValue))
                    // A missing bound shows as blank, so a row with only maxValue 60 shows " –
                    // 60".
                    inputLayout.error = if (inRange) null else "${item.minValue ?: ""} – ${item.maxValue ?: ""}"
                    // Out-of-range text is never written to item.value or reported. The item keeps
                    // its last valid value while the field shows the error.
                    if (inRange) {
                        item.value = text
                        item.onValueChange(text)
                    }
                }
            }

            is ConfigItem.MultilineEdit -> (holder.binding as TextInputBinding).apply {
                setText(item.title)
                // A multiline row has no explanation, so its click is cleared and its icon hidden.
                setClickListener(null)
                iconView.visibility = View.GONE
                bindText(holder, inputField, item.value) { text ->
                    item.value = text
                    item.onValueChange(text)
                }
            }
        }
        // Applies the binding variables now rather than on the next frame, so a reused row is
        // never drawn with the previous item's values.
        holder.binding.executePendingBindings()
    }

    /**
     * Returns null when either the title or the body is missing. Callers then hide the info icon.
     */
    private fun infoListener(title: String?, body: String?): View.OnClickListener? {
        if (title == null || body == null) return null
        return View.OnClickListener { onInfo(title, body) }
    }

    /** Shows [value] in [field] and reports the user's edits to [onChange]. */
    private fun bindText(holder: ViewHolder, field: EditText, value: String, onChange: (String) -> Unit) {
        // The watcher is removed first, so the setText below is not reported back as a user edit.
        holder.watcher?.let { field.removeTextChangedListener(it) }
        // The text is only replaced when it differs. Rebinding the same value keeps the cursor
        // where the user left it.
        if (field.text?.toString() != value) field.setText(value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString().orEmpty())
            }
        }
        field.addTextChangedListener(watcher)
        // The watcher is kept on the holder so the next bind of this recycled holder can detach it
        // before attaching the new item's watcher.
        holder.watcher = watcher
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_HEADING = 1
        const val TYPE_CHIP = 2
        const val TYPE_BUTTON = 3
        const val TYPE_EDIT = 4
        const val TYPE_MULTILINE_EDIT = 5
    }
}
