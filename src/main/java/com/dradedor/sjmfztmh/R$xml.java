package com.dradedor.sjmfztmh;

/**
 * XML resource type.
 */
public final class R$xml {
}
