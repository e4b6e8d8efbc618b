/*
 * Packs one events request for a user and a time range as a suspending function that runs through
 * execute.
 */
package com.galrelin.fishbowl.auth.api

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.MsEvent

/** Fetches the room's events of a time range. */
internal class MsGraphModernDataSourceFetchEventsClosure2(
    private val source: MsGraphModernDataSource,
    private val userId: String,
    private val start: String?,
    private val end: String?
) : suspend () -> Outcome<List<MsEvent>> {
    override suspend fun invoke(): Outcome<List<MsEvent>> = source.execute {
        // A null start or end throws at the !!, and execute catches it and returns a failure
        // Outcome.
        source.service.fetchEvents(userId, start!!, end!!)
    }
}
