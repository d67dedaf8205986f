package com.github.zaldano.darwin.api;

import com.github.zaldano.darwin.execution.result.comparison.ComparisonResult;

/**
 * Consumes results of an execution. For example - it can print the result
 */
public abstract class EvolutionResultConsumer<T> {

    /**
     * Consumes results of an execution. For example - it can print the result.
     *
     * @param comparisonResult the results from the execution
     */
    public abstract void consumeResults(final ComparisonResult<T> comparisonResult, ResultConsumerConfiguration consumerConfiguration);
}
