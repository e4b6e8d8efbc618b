/*
 * Builds the NavDirections that Ms365RoomFragment navigates with. Three argument-free actions wrap
 * fixed action ids in ActionOnlyNavDirections. The error action is a private NavDirections class
 * carrying a message and a URL. Callers only get NavDirections back, so the concrete error class
 * stays hidden.
 */
package com.galrelin.fishbowl.ui.ms365.room

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import com.galrelin.fishbowl.R

class Ms365RoomFragmentDirections {
    companion object {
        fun configAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.config_action)
        }

        fun toErrorAction(errorMessage: String, errorUrl: String): NavDirections {
            return ToErrorActionFragment(errorMessage, errorUrl)
        }

        fun linkAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.link_action)
        }

        fun manualAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.manual_action)
        }
    }

    private class ToErrorActionFragment(
        private val errorMessage: String,
        private val errorUrl: String,
    ) : NavDirections {
        override val actionId: Int get() {
            return com.galrelin.fishbowl.R.id.toErrorAction
        }

        override val arguments: Bundle get() {
            // A fresh Bundle is built on every read. It stores the two strings under error_message
            // and error_url.
            val result = Bundle()
            result.putString("error_message", this.errorMessage)
            result.putString("error_url", this.errorUrl)
            return result
        }

        override fun hashCode(): Int {
            // Combines both fields as hash(message) * 31 + hash(url), which agrees with equals, so
            // instances with equal strings hash alike.
            var result = this.errorMessage.hashCode()
            result = result * 31 + this.errorUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToErrorActionFragment(errorMessage=${this.errorMessage}, errorUrl=${this.errorUrl})"
        }

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            // Only another ToErrorActionFragment with the same message and URL counts as equal.
            if (other !is Ms365RoomFragmentDirections.ToErrorActionFragment) return false
            if (this.errorMessage != other.errorMessage) return false
            if (this.errorUrl != other.errorUrl) return false
            return true
        }
    }
}
