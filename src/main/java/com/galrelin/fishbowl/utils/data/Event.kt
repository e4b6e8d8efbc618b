package com.galrelin.fishbowl.utils.data

open class Event<T>(private val content: T) {

    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Marks the content as not handled.
     */
    fun reset() {
        handled = false
    }

    /**
     * Whether the content has already been handled.
     */
    fun isHandled(): Boolean {
        return handled
    }
}
