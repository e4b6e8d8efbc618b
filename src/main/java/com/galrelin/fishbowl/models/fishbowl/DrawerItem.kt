package com.galrelin.fishbowl.models.fishbowl

/**
 * A drawer item.
 *
 * @property icon icon id of the item.
 * @property title title of the item.
 * @property isHeading whether item is a heading
 * @property targetScreen optional target for navigation; may be null.
 */
data class DrawerItem(
    var icon: Int,
    var title: String,
    var isHeading: Boolean = false,
    var targetScreen: AppDrawerTarget? = null
)
