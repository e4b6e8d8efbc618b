package com.galrelin.fishbowl.api

/**
 * Abstract class for accessing remote data and implementing common handling
 */
abstract class BaseDataSource
