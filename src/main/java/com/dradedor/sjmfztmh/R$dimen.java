package com.dradedor.sjmfztmh;

/**
 * Dimension resource type.
 */
public final class R$dimen {
}
