/*
 * Holds a color setting together with its previous string value, which may be null.
 */
package com.galrelin.fishbowl.utils.models

import com.galrelin.fishbowl.utils.constants.ColorSetting

data class ColorChange(
	val setting: ColorSetting,
	val oldVal: String?
)
