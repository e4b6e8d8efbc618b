/*
 * Declares an empty final class with no declared members.
 */
package com.galrelin.fishbowl;

public final class ActivityModuleHolder {}
