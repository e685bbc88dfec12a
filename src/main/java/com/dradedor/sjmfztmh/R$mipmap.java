package com.dradedor.sjmfztmh;

/**
 * Mipmap bitmap resource type.
 */
public final class R$mipmap {
}
