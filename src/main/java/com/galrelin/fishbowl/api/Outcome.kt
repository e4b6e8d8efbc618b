package com.galrelin.fishbowl.api

/**
 * Wraps successful and failure response. Success value can be null
 */
sealed class Outcome<out T> {
	companion object {
		fun <T> failure(error_msg: String, code: Int? = null, value: T? = null): Outcome<T> =
			Failure(error_msg, code, value)

		fun <T> success(value: T): Outcome<T> = Success(value)
	}

	/**
	 * Outcome details on failure event
	 *
	 * @param message <[String]> Error description
	 * @param code  <[Int]?> Raw server code associated with failure
	 * @param value  <[T]?> Optional value associated with failure
	 */
	data class Failure<out T>(val message: String, val code: Int?, val value: T?) : Outcome<T>()

	/**
	 * Outcome details on success event
	 *
	 * @param value  Value of result
	 */
	data class Success<out T>(val value: T) : Outcome<T>()
}
