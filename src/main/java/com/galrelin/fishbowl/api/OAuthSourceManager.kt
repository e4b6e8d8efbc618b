package com.galrelin.fishbowl.api

import com.galrelin.fishbowl.repositories.GoogleModernRepository
import com.galrelin.fishbowl.repositories.GoogleRepository
import com.galrelin.fishbowl.repositories.MsGraphModernRepository
import com.galrelin.fishbowl.repositories.MsGraphRepository
import com.galrelin.fishbowl.repositories.OAuthRepositoryInterface
import com.galrelin.fishbowl.utils.models.ServerType

class OAuthSourceManager(
	private val googleRepository: GoogleRepository,
	private val msGraphRepository: MsGraphRepository,
	private val msGraphModernRepository: MsGraphModernRepository,
	private val googleModernRepository: GoogleModernRepository,
) {
	/**
	 * Fetches data exchange handler for selected calendar service
	 *
	 * @param serverType Type of calendar service as defined in [ServerType]
	 * @return [OAuthRepositoryInterface] Data source handler for selected calendar service
	 */
	fun getRepository(serverType: Int): OAuthRepositoryInterface {
		return when {
			serverType == ServerType.Google.ordinal -> googleRepository
			serverType == ServerType.Ms365.ordinal -> msGraphRepository
			serverType == ServerType.Ms365ClientCredentials.ordinal -> msGraphModernRepository
			serverType == ServerType.GoogleServiceAccount.ordinal -> googleModernRepository
			else -> googleRepository
		}
	}
}
