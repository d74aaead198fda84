package com.zennolin.ixiuren.base;

/**
 * Marker for the screens that a presenter answers.
 */
public interface MvpView {
}
