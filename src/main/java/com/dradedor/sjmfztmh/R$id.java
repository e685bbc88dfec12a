package com.dradedor.sjmfztmh;

/**
 * Identifier resource type.
 */
public final class R$id {
}
