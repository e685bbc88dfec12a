package com.dradedor.sjmfztmh;

/**
 * Color resource type.
 */
public final class R$color {
}
