package com.github.zaldano.darwin.execution.result;

/**
 * The outcome of one harness run: the value that it returned, or the exception that it threw
 * (the exception is null when it returned).
 */
public class ExecutionResult<T> implements ValueExecutionResult<T>, ExceptionExecutionResult<T> {

    private final T value;
    private final Exception exception;

    public ExecutionResult(final T value, final Exception exception) {
        this.value = value;
        this.exception = exception;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
