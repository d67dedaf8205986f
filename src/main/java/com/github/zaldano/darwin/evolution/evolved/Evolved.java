package com.github.zaldano.darwin.evolution.evolved;

/**
 * The "evolved" implementation of a given behavior
 *
 * @param <T> the result type of the execution of the algorithm
 */
public interface Evolved<T> {
}
