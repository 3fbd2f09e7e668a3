package app.common.view.extensions

import android.content.Context
import android.view.View
import app.util.ToastHelper

/**
 * Kotlin forms of the ToastHelper calls for the Kotlin screens.
 */
fun View.show() = ToastHelper.show(this)

/**
 * GONE rather than INVISIBLE, so the hidden view takes no layout space.
 */
fun View.hide() = ToastHelper.hide(this)

fun Context.toast(message: String) = ToastHelper.showToast(this, message)
