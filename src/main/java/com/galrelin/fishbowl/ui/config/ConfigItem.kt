// The rows of the settings list (ConfigurationViewModel makes them; ConfigDiffCallback and
// ConfigurationAdapter read them). Each row kind has its own item_config_* layout; [id] tells rows apart.
package com.galrelin.fishbowl.ui.config

/** One row of the settings list. [sheetTitle]/[sheetBody], where given, explain the setting. */
sealed class ConfigItem {
    abstract val id: String

    /** The screen header: title, instructions and a busy indicator while saving. */
    data class Header(
        val title: String,
        val subtitle: String,
        val loading: Boolean
    ) : ConfigItem() {
        override val id: String get() = "header"
    }

    /** A group heading. */
    data class Heading(
        val key: String,
        val title: String
    ) : ConfigItem() {
        override val id: String get() = key
    }

    /** A choice between two chips; [selectedIsRight] marks the right (second) one as chosen. */
    data class Chip(
        val key: String,
        val title: String,
        val leftLabel: String,
        val rightLabel: String,
        val selectedIsRight: Boolean,
        val onLeft: () -> Unit,
        val onRight: () -> Unit,
        val sheetTitle: String? = null,
        val sheetBody: String? = null
    ) : ConfigItem() {
        override val id: String get() = key
    }

    /** A row that opens another screen. */
    data class Button(
        val key: String,
        val title: String,
        val onClick: () -> Unit,
        val sheetTitle: String? = null,
        val sheetBody: String? = null
    ) : ConfigItem() {
        override val id: String get() = key
    }

    /**
     * A one-line text field; with [minValue]/[maxValue] it takes a whole number in that range.
     * [value] follows the person's accepted edits, so a row bound again shows them.
     */
    data class Edit(
        val key: String,
        val title: String,
        var value: String,
        val onValueChange: (String) -> Unit,
        val sheetTitle: String? = null,
        val sheetBody: String? = null,
        val minValue: Int? = null,
        val maxValue: Int? = null
    ) : ConfigItem() {
        override val id: String get() = key
    }

    /** A text field of several lines; [value] follows the person's edits. */
    data class MultilineEdit(
        val key: String,
        val title: String,
        var value: String,
        val onValueChange: (String) -> Unit
    ) : ConfigItem() {
        override val id: String get() = key
    }
}
