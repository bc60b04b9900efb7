/*
 * Concrete splash presenter with no logic of its own, created by SplashActivity.
 */
package com.renvalor.qipao.ui.splash

class SplashPresent : SplashContract.Present() {
}
