package com.dradedor.sjmfztmh;

/**
 * Menu resource type.
 */
public final class R$menu {
}
