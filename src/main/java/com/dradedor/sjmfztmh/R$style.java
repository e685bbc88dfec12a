package com.dradedor.sjmfztmh;

/**
 * Style resource type.
 */
public final class R$style {
}
