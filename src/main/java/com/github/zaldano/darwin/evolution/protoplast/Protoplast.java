package com.github.zaldano.darwin.evolution.protoplast;

/**
 * The "protoplast" implementation of a given behavior
 *
 * @param <T> the result type of the execution of the algorithm
 */
public interface Protoplast<T> {
}
