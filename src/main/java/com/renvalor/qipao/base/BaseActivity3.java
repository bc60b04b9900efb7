package com.renvalor.qipao.base;

/**
 * A screen with a presenter, as BaseActivity.
 */
public abstract class BaseActivity3<P extends BasePresent<?>> extends BaseActivity<P> {
}
