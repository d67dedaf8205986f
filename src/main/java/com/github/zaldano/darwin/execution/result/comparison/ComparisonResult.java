/*
 * Bundles the evolution name, the computed ResultType, both execution outcomes and both argument
 * lists for a consumer. The argument arrays are copied when built and again on every read, so
 * neither the harnesses nor a consumer can alter the stored arrays. Their elements and the two
 * ExecutionResult objects are shared, not copied.
 */
package com.github.zaldano.darwin.execution.result.comparison;

import com.github.zaldano.darwin.execution.result.ExecutionResult;
import com.github.zaldano.darwin.execution.result.ResultType;

/**
 * What a consumer is handed after one evolution run. Immutable.
 */
public class ComparisonResult<T> {

    private final String evolutionName;
    private final ResultType resultType;
    private final ExecutionResult<T> protoplastResult;
    private final ExecutionResult<T> evolvedResult;
    private final Object[] protoplastArguments;
    private final Object[] evolvedArguments;

    public ComparisonResult(final String evolutionName,
                            final ResultType resultType,
                            final ExecutionResult<T> protoplastResult,
                            final ExecutionResult<T> evolvedResult,
                            final Object[] protoplastArguments,
                            final Object[] evolvedArguments) {
        this.evolutionName = evolutionName;
        this.resultType = resultType;
        this.protoplastResult = protoplastResult;
        this.evolvedResult = evolvedResult;
        // A null argument array fails here with NullPointerException, and clone is shallow, so
        // mutable elements stay shared with the caller.
        this.protoplastArguments = protoplastArguments.clone();
        this.evolvedArguments = evolvedArguments.clone();
    }

    public String getEvolutionName() {
        return evolutionName;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public ExecutionResult<T> getProtoplastResult() {
        return protoplastResult;
    }

    public ExecutionResult<T> getEvolvedResult() {
        return evolvedResult;
    }

    /**
     * Each call returns a fresh copy, so a consumer that edits it does not change what later
     * callers see.
     */
    public Object[] getProtoplastArguments() {
        return protoplastArguments.clone();
    }

    public Object[] getEvolvedArguments() {
        return evolvedArguments.clone();
    }
}
