/*
 * Immutable event that carries only a dialog action key, so two events with the same key compare
 * equal.
 */
package com.melmedor.ui.dialog.global

data class DialogActionEvent(val key: String)
