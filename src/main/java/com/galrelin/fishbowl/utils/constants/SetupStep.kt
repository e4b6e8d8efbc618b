/*
 * Orders five setup stages, each carrying its integer index from 0.
 */
package com.galrelin.fishbowl.utils.constants

enum class SetupStep(val value: Int) {
    Link(0),
    Server(1),
    Auth(2),
    Room(3),
    Settings(4);

    companion object
}
