package com.galrelin.fishbowl.di

import D5.T0_2
import D5.c0_2

import kotlinx.coroutines.CoroutineScope

object DispatcherModule {

    fun createSupervisedScope(): CoroutineScope {
        return CoroutineScope(T0_2.b(null, 1, null) + c0_2.a())
    }
    
    fun createScope(): CoroutineScope {
        return CoroutineScope(c0_2.a())
    }
}
