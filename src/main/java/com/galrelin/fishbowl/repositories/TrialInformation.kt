/*
 * Holds a name and an email as private properties of a data class.
 */
package com.galrelin.fishbowl.repositories

data class TrialInformation(
    private val name: String,
    private val email: String
)
