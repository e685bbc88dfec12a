package com.dradedor.sjmfztmh;

/**
 * Layout resource type.
 */
public final class R$layout {
}
