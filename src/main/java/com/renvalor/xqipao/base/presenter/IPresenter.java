package com.renvalor.xqipao.base.presenter;

/**
 * What every presenter is.
 */
public interface IPresenter {
}
