package com.github.zaldano.darwin.api;

/**
 * A interface that is used to check if the exception
 * from the execution of the {@link Protoplast} and the {@link Evolved} implementations
 * are equal.
 */
public interface ExceptionResultComparator {

    /**
     * Checks if the exceptions from the execution of the {@link Protoplast} and the {@link Evolved}
     * are equal.
     *
     * @param protoplastException the exception from the execution of a {@link Protoplast} implementation
     * @param evolvedException    the exception from the execution of a {@link Evolved} implementation
     * @return true if the exceptions are equal, false otherwise
     */
    boolean areExceptionsEqual(final Exception protoplastException,
                               final Exception evolvedException);
}
