package com.renvalor.xqipao.base.view;

/**
 * What every screen offers its presenter; T is the kind of host it runs in.
 */
public interface IView<T> {
    void showLoadings();

    void disLoadings();
}
