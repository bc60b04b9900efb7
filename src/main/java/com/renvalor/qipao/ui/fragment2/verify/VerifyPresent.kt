/*
 * Concrete presenter for VerifyActivity; it adds nothing to its base.
 */
package com.renvalor.qipao.ui.fragment2.verify

class VerifyPresent : VerifyContract.Present() {
}
