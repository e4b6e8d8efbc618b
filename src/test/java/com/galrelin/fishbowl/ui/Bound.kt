package com.galrelin.fishbowl.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galrelin.fishbowl.R
import org.robolectric.RuntimeEnvironment

/** The app in its theme, with the qualifiers set at the time, as its screens inflate their layouts. */
fun themedContext(): Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Fishbowl)

/** [layout] inflated into its binding, as a screen inflates it. */
fun <T : ViewDataBinding> bound(layout: Int, context: Context = themedContext()): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

/** This view and every view within it, from the top. */
fun View.descendants(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.descendants() } ?: emptySequence())
