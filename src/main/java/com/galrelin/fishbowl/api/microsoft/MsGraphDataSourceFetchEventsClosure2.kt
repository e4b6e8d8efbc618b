/*
 * Holds the arguments for fetching events. When invoked, it passes them to the service's
 * fetchEvents inside runOutcome and yields Outcome<List<MsEvent>>.
 */
package com.galrelin.fishbowl.api.microsoft

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.MsEvent

internal class MsGraphDataSourceFetchEventsClosure2(
    private val source: MsGraphDataSource,
    private val token: String,
    private val columns: String?,
    private val selectedRoomEmail: String?
) : suspend () -> Outcome<List<MsEvent>> {
    override suspend fun invoke(): Outcome<List<MsEvent>> = source.runOutcome {
        val service = source.service
        // Both nullable arguments must be non-null by now; otherwise !! throws
        // NullPointerException inside the runOutcome block.
        service.fetchEvents(token, columns!!, selectedRoomEmail!!)
    }
}
