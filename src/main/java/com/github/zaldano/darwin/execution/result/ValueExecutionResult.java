/*
 * Gives access to the value held by an execution result.
 */
package com.github.zaldano.darwin.execution.result;

public interface ValueExecutionResult<T> {
    T getValue();
}
