// Stand-in for Firebase (com.google.firebase): the real SDK needs the project's Google services
// configuration and Google's servers. Only the members this app calls.
package com.google.firebase

/** Entry point that the Firebase extensions hang on, as in the real SDK. */
object Firebase
