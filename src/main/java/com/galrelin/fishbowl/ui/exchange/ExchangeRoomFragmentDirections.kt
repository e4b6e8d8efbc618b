/*
 * Builds navigation directions out of the exchange room screen: an action-only direction to the
 * config destination, and an error direction whose bundle carries a message and URL. The class
 * that carries arguments is private, so callers only ever see NavDirections.
 */
package com.galrelin.fishbowl.ui.exchange

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import com.galrelin.fishbowl.R

class ExchangeRoomFragmentDirections {
    companion object {
        fun toConfigAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_config_action)
        }
        fun toErrorAction(errorMessage: String, errorUrl: String): NavDirections {
            return ToErrorActionFragment(errorMessage, errorUrl)
        }
    }

    private class ToErrorActionFragment(
        private val errorMessage: String,
        private val errorUrl: String
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.to_error_action
        }

        /**
         * Builds a new Bundle on each read, keyed "error_message" and "error_url".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("error_message", this.errorMessage)
            result.putString("error_url", this.errorUrl)
            return result
        }

        /**
         * Value equality over both strings, so directions with the same message and URL compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToErrorActionFragment) return false
            if (errorMessage != other.errorMessage) return false
            if (errorUrl != other.errorUrl) return false
            return true
        }

        /**
         * Uses the same two fields as equals to stay consistent with it; for message "a" (hash 97)
         * and URL "b" (hash 98) it gives 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = errorMessage.hashCode()
            result = 31 * result + errorUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToErrorActionFragment(errorMessage=$errorMessage, errorUrl=$errorUrl)"
        }
    }
}
