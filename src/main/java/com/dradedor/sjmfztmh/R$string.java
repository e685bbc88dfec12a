package com.dradedor.sjmfztmh;

/**
 * String resource type.
 */
public final class R$string {
}
