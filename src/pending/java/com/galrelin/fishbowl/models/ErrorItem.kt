/*
 * Models a recorded error with its message, count, times and request type; errorBlock is derived
 * from lastOccurred when it is not passed.
 */
package com.galrelin.fishbowl.models

import com.galrelin.fishbowl.utils.constants.Formatters
import com.galrelin.fishbowl.utils.dateOffset
import com.galrelin.fishbowl.utils.models.RequestType

import sc.b_2
import sc.l_2

data class ErrorItem(
    val id: Long = 0L,
    val message: String,
    val occurredOn: l_2,
    val count: Int = 0,
    val lastOccurred: b_2 = b_2(),
    // defaults to 30 days after the last occurrence
    val errorBlock: b_2 = dateOffset(lastOccurred, 30),
    val requestType: RequestType = RequestType.UNKNOWN,
) {

    /**
     * Formatted again on every read through the shared date formatter.
     */
    val formattedLastOccurred: String
        get() {
            return Formatters.dateFormatter.print(lastOccurred)
        }

    /**
     * Shows the message, the count in parentheses and errorBlock; id and requestType are left out.
     */
    override fun toString(): String {
        return "${message} ($count) : $errorBlock"
    }

}
