/*
 * Lists two token kinds, one for Microsoft Graph and one for Google.
 */
package com.galrelin.fishbowl.auth.model

enum class TokenType {
    MICROSOFT_GRAPH,
    GOOGLE,
}
