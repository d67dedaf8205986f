/*
 * Prints a comparison as lines on standard output, each prefixed with the evolution name. The
 * outcome lines of both sides are printed when results are always wanted, or when details on error
 * are wanted and the result type is an error. The two argument lines depend only on their own
 * flag, whatever the result type.
 */
package com.github.zaldano.darwin.execution.result.comparison;

import com.github.zaldano.darwin.api.EvolutionResultConsumer;
import com.github.zaldano.darwin.api.ResultConsumerConfiguration;
import com.github.zaldano.darwin.execution.result.ExecutionResult;

import java.util.Arrays;

/**
 * Prints a comparison to {@link System#out}, as far as the configuration that it is handed says.
 */
public class PrintingEvolutionResultConsumer<T> extends EvolutionResultConsumer<T> {

    @Override
    public void consumeResults(final ComparisonResult<T> comparisonResult,
                               final ResultConsumerConfiguration consumerConfiguration) {
        final String prefix = comparisonResult.getEvolutionName() + " ";
        // && binds tighter than ||, so this reads as printResults OR (detailsOnError AND isError).
        if (consumerConfiguration.shouldPrintResults()
                || consumerConfiguration.shouldPrintDetailsOnError() && comparisonResult.getResultType().isError()) {
            final String details = prefix + comparisonResult.getResultType();
            System.out.println(details + " protoplast " + outcome(comparisonResult.getProtoplastResult()));
            System.out.println(details + " evolved " + outcome(comparisonResult.getEvolvedResult()));
        }
        if (consumerConfiguration.shouldPrintBothArguments()) {
            // deepToString also renders nested arrays, so the arguments " 7" and 10 print as [ 7,
            // 10].
            System.out.println(prefix + "protoplast arguments: " + Arrays.deepToString(comparisonResult.getProtoplastArguments()));
            System.out.println(prefix + "evolved arguments: " + Arrays.deepToString(comparisonResult.getEvolvedArguments()));
        }
    }

    private static String outcome(final ExecutionResult<?> result) {
        // A harness that returned null prints "returned null", and one that threw prints the
        // exception's toString, such as "threw java.lang.Exception: boom".
        return result.getException() == null ? "returned " + result.getValue() : "threw " + result.getException();
    }
}
