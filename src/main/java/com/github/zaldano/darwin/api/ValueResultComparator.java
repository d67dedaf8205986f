package com.github.zaldano.darwin.api;

/**
 * A interface that is used to check if the results
 * from the execution of the {@link Protoplast} and the {@link Evolved} implementations
 * are equal.
 */
public interface ValueResultComparator<T> {

    /**
     * Checks if the value result of the execution of the {@link Protoplast} and the {@link Evolved}
     * are equal.
     *
     * @param protoplastResult the execution result of a {@link Protoplast} implementation
     * @param evolvedResult    the execution result of a {@link Evolved} implementation
     * @return true if the value results are equal, false otherwise
     */
    boolean areValuesEqual(final T protoplastResult, final T evolvedResult);
}
