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

    var binding: T?

    fun requireBinding(): T = binding
        ?: throw IllegalAccessException("View binding must be accessed within the valid state of fragment's lifecycle")

    fun getBindingOrNull(): T? = binding

    fun clearBinding() {
        binding?.unbind()
        binding = null
    }

    fun inflateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            group,
            false
        )
        return binding?.root
    }
}
