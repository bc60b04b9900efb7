/*
 * Concrete presenter for the VIP centre, with no members of its own.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter

class VipCenterPresent : VipCenterContract.Present() {
}
