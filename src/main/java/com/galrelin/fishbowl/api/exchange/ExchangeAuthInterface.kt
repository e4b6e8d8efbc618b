package com.galrelin.fishbowl.api.exchange

import com.galrelin.fishbowl.api.Outcome
import com.galrelin.fishbowl.models.microsoft.ExchangeRoom
import com.galrelin.fishbowl.repositories.ExchangeInformation

/**
 * This abstraction layer is used for interfacing with the Exchange API.
 */
interface ExchangeAuthInterface {
    /**
     * Function to initialize the Exchange connection using the passed
     * ExchangeInformation details. Encapsulated to run as a coroutine
     *
     * @param info - The details of the Exchange connection.
     * @see ExchangeInformation
     */
    suspend fun connect(info: ExchangeInformation): Outcome<Unit>

    /**
     * Searches for rooms on the Exchange Server using the configured authentication information.
     *
     * @param exchangeRoom - String, the room to search for
     * @return Outcome(success)<List<ExchangeRoom>> - List of matching Exchange rooms on the server
     */
    suspend fun findRooms(exchangeRoom: String): Outcome<List<ExchangeRoom>>
}
