/*
 * Upserts, reads and deletes all stored tokens; getToken's result is nullable.
 */
package com.galrelin.fishbowl.auth.db

import com.galrelin.fishbowl.auth.model.TokenEntity

interface TokenDao {
    suspend fun upsert(token: TokenEntity)

    suspend fun deleteAll()

    suspend fun getToken(): TokenEntity?
}
