/*
 * Builds scopes on the Default dispatcher; in the supervised one a failing child leaves its
 * siblings running, while in the other it cancels the scope.
 */
package com.galrelin.fishbowl.di

import kotlinx.coroutines.Dispatchers as c0_2
import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.CoroutineScope

object DispatcherModule {

    fun createSupervisedScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + c0_2.Default)
    }
    
    fun createScope(): CoroutineScope {
        return CoroutineScope(c0_2.Default)
    }
}
