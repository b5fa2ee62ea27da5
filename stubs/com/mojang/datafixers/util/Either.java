// Stand-in for DataFixerUpper's Either: a value that is one of two kinds.
package com.mojang.datafixers.util;

import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    public <C> C map(Function<? super L, ? extends C> l, Function<? super R, ? extends C> r) {
        // A left holding null falls to r here; DFU's Left still goes to l.
        return left != null ? l.apply(left) : r.apply(right);
    }
}
