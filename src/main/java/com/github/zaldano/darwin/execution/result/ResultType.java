package com.github.zaldano.darwin.execution.result;

/**
 * Result type of an execution comparison
 */
public enum ResultType {
    /**
     * both the {@link Protoplast} and {@link Evolved} implementations returned a result that is considered equal
     */
    OK,
    /**
     * both the {@link Protoplast} and {@link Evolved} implementations threw an exception that is considered equal
     */
    OK_EXCEPTIONS,
    /**
     * both the {@link Protoplast} and {@link Evolved} implementations threw an exception that is not considered equal
     */
    ERROR_DIFFERENT_EXCEPTIONS,
    /**
     * both the {@link Protoplast} and {@link Evolved} implementations returned a result that is not considered equal
     */
    ERROR_DIFFERENT_RESULTS,
    /**
     * one of either the {@link Protoplast} or {@link Evolved} implementations threw an exception while the other returned a result
     */
    ERROR_EXCEPTION_VS_RESULT,
    /**
     * An invalid state
     */
    INVALID_STATE;

    /**
     * Every constant is either error or success, never both, so isError and isSuccess are
     * complements. A new constant must join one list, or both return false.
     */
    public boolean isError() {
        return equals(ERROR_DIFFERENT_EXCEPTIONS)
                || equals(ERROR_DIFFERENT_RESULTS)
                || equals(ERROR_EXCEPTION_VS_RESULT)
                || equals(INVALID_STATE);
    }

    public boolean isSuccess() {
        return equals(OK) || equals(OK_EXCEPTIONS);
    }
}
