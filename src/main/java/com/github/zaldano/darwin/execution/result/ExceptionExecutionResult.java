/*
 * Gives access to the exception held by an execution result.
 */
package com.github.zaldano.darwin.execution.result;

public interface ExceptionExecutionResult<T> {
    Exception getException();
}
