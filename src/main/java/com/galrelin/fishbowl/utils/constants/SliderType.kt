package com.galrelin.fishbowl.utils.constants

/**
 * Kind of value shown by a slider
 */
enum class SliderType {
    /** Slider type for integer values */
    INT,

    /** Slider type to display time */
    TIME;
}
