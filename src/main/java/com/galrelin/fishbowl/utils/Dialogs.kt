// Dialog helpers the screens call.
// Each returns a plain androidx.appcompat AlertDialog (or null without a context) that the caller shows.
package com.galrelin.fishbowl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A message dialog with an OK button, titled when [title] is given. */
fun createDialog(context: Context?, message: String?, title: String? = null): AlertDialog? {
    if (context == null) return null
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
    if (title != null) builder.setTitle(title)
    return builder.create()
}

/** Receiver form of [createDialog]; the second argument is the title (TeamUpSetup passes it as `errorUrl`). */
@JvmName("createDialogOn")
fun Context?.createDialog(message: String?, errorUrl: String? = null): AlertDialog? =
    createDialog(this, message, errorUrl)

fun createAlertDialog(context: Context?, message: String?, title: String? = null): AlertDialog? =
    createDialog(context, message, title)

fun createMessageDialog(context: Context?, message: String?, title: String? = null): AlertDialog? =
    createDialog(context, message, title)

fun buildDialog(context: Context?, message: String?, title: String? = null): AlertDialog? =
    createDialog(context, message, title)

fun Context?.showAlertDialog(message: String?, title: String? = null): AlertDialog? =
    createDialog(this, message, title)

/** A message dialog whose positive button, labelled [actionText], runs [action]; the other button closes it. */
fun Context?.showActionDialog(
    message: String?,
    actionText: String,
    action: () -> Unit,
    title: String? = null,
): AlertDialog? {
    if (this == null) return null
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(actionText) { _, _ -> action() }
        .setNegativeButton(android.R.string.cancel, null)
    if (title != null) builder.setTitle(title)
    return builder.create()
}
