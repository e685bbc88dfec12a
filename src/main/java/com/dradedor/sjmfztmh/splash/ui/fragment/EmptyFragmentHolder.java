/*
 * Declares an empty final class with no fields or methods.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment;

public final class EmptyFragmentHolder {
}
