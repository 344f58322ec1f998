/*
 * Does nothing when invoked, for callers that need a no-op action.
 */
package com.melmedor.person_center

internal object MineFragmentEmptyAction : () -> Unit {
    override fun invoke() {

    }

}
