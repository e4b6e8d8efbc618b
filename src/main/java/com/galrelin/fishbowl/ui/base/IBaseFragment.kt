/*
 * Defines the binding lifecycle shared by fragments. inflateView stores a data binding for
 * layoutId, and binding and requireBinding read it, throwing while none is held. clearBinding
 * unbinds it and sets it to null.
 */
package com.galrelin.fishbowl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

interface IBaseFragment<T : ViewDataBinding> {

    @get:LayoutRes
    val layoutId: Int

    var currentBinding: T?

    /** The binding while the view exists; [requireBinding] rules apply. */
    val binding: T get() = requireBinding()

    fun requireBinding(): T = currentBinding
        ?: throw IllegalAccessException("View binding must be accessed within the valid state of fragment's lifecycle")

    fun getBindingOrNull(): T? = currentBinding

    fun clearBinding() {
        currentBinding?.unbind()
        currentBinding = null
    }

    fun inflateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {

        // attachToParent is false because the fragment attaches the returned root itself; the
        // result stays null if inflation yields no binding.
        currentBinding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            group,
            false
        )
        return currentBinding?.root
    }
}
