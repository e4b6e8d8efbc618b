/*
 * Base for clickable spans drawn without underline; subclasses implement onClick.
 */
package com.galrelin.fishbowl.ui.sleep

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan : ClickableSpan() {
	/**
	 * Not calling super also skips the default link colour.
	 */
	override fun updateDrawState(ds: TextPaint) {
		ds.isUnderlineText = false
	}
}
