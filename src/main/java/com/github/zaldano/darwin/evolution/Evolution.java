/*
 * Runs two implementations of one behaviour on every call, compares what each returned or threw,
 * hands that comparison to a consumer, and then gives the caller the outcome of the side the
 * chooser enables. execute calls run for the protoplast and then for the evolved harness. compare
 * turns the two outcomes into a ResultType, using the value comparator when both returned and the
 * exception comparator when both threw. The chosen value is returned, or its exception rethrown,
 * only after the consumer has seen the comparison. All settings are final fields fixed at
 * construction.
 */
package com.github.zaldano.darwin.evolution;

import com.github.zaldano.darwin.api.EvolutionResultConsumer;
import com.github.zaldano.darwin.api.ExceptionResultComparator;
import com.github.zaldano.darwin.api.ImplementationChooser;
import com.github.zaldano.darwin.api.ResultConsumerConfiguration;
import com.github.zaldano.darwin.api.ValueResultComparator;
import com.github.zaldano.darwin.execution.harness.EvolvedExecutionHarness;
import com.github.zaldano.darwin.execution.harness.ExecutionHarness;
import com.github.zaldano.darwin.execution.harness.ProtoplastExecutionHarness;
import com.github.zaldano.darwin.execution.result.ExecutionResult;
import com.github.zaldano.darwin.execution.result.ResultType;
import com.github.zaldano.darwin.execution.result.comparison.ComparisonResult;
import com.github.zaldano.darwin.execution.result.comparison.EqualsExceptionResultComparator;
import com.github.zaldano.darwin.execution.result.comparison.EqualsValueResultComparator;

import static com.github.zaldano.darwin.execution.result.ResultType.*;

/**
 * The library's entry point: runs both implementations of one behaviour, hands their comparison to the
 * result consumer and returns the outcome of the implementation that the chooser prefers.
 */
public class Evolution<T> {

    private final String name;
    private final ImplementationChooser implementationChooser;
    private final EvolutionResultConsumer<T> resultConsumer;
    private final ValueResultComparator<T> valueResultComparator;
    private final ExceptionResultComparator exceptionResultComparator;
    private final ResultConsumerConfiguration resultConsumerConfiguration;

    public Evolution(final String name,
                     final ImplementationChooser implementationChooser,
                     final EvolutionResultConsumer<T> resultConsumer) {
        // Falls back to the equals-based comparators and a default-built consumer configuration.
        // The tests expect two separately created Exception instances to count as different
        // exceptions under these defaults.
        this(name, implementationChooser, resultConsumer, new EqualsValueResultComparator<>(),
                new EqualsExceptionResultComparator(), new ResultConsumerConfiguration());
    }

    public Evolution(final String name,
                     final ImplementationChooser implementationChooser,
                     final EvolutionResultConsumer<T> resultConsumer,
                     final ValueResultComparator<T> valueResultComparator,
                     final ExceptionResultComparator exceptionResultComparator,
                     final ResultConsumerConfiguration resultConsumerConfiguration) {
        this.name = name;
        this.implementationChooser = implementationChooser;
        this.resultConsumer = resultConsumer;
        this.valueResultComparator = valueResultComparator;
        this.exceptionResultComparator = exceptionResultComparator;
        this.resultConsumerConfiguration = resultConsumerConfiguration;
    }

    /**
     * Returns the value of the preferred implementation, or throws the exception that it threw.
     */
    public T execute(final ProtoplastExecutionHarness<T> protoplast,
                     final EvolvedExecutionHarness<T> evolved) throws Exception {
        // Both sides always run, protoplast first, whatever the chooser prefers, so the side
        // effects of both happen on every call.
        final ExecutionResult<T> protoplastResult = run(protoplast);
        final ExecutionResult<T> evolvedResult = run(evolved);
        // The consumer runs before the chosen outcome is returned, so an exception thrown by the
        // consumer leaves execute in place of the chosen result.
        resultConsumer.consumeResults(new ComparisonResult<>(name, compare(protoplastResult, evolvedResult),
                protoplastResult, evolvedResult, protoplast.getArguments(), evolved.getArguments()),
                resultConsumerConfiguration);

        // The choice is made after the comparison, so the consumer sees the same comparison
        // whichever side is returned.
        final ExecutionResult<T> chosen = implementationChooser.isEvolvedEnabled(name) ? evolvedResult : protoplastResult;
        // Tests the exception rather than the value, because a harness may return null without
        // having failed.
        if (chosen.getException() != null) {
            // Rethrows the same instance the harness threw, not a wrapper.
            throw chosen.getException();
        }
        return chosen.getValue();
    }

    /**
     * Only Exception is caught, so an Error from a harness leaves execute before the consumer is
     * called. If the protoplast throws it, the evolved side also never runs.
     */
    private static <T> ExecutionResult<T> run(final ExecutionHarness<T> harness) {
        try {
            return new ExecutionResult<>(harness.execute(), null);
        } catch (final Exception e) {
            return new ExecutionResult<>(null, e);
        }
    }

    /**
     * For example, 1 and 1 give OK, and 1 against a thrown exception gives
     * ERROR_EXCEPTION_VS_RESULT in either order. Two thrown exceptions give OK_EXCEPTIONS or
     * ERROR_DIFFERENT_EXCEPTIONS, as the exception comparator decides.
     */
    private ResultType compare(final ExecutionResult<T> protoplastResult, final ExecutionResult<T> evolvedResult) {
        final Exception protoplastException = protoplastResult.getException();
        final Exception evolvedException = evolvedResult.getException();
        if (protoplastException == null && evolvedException == null) {
            return valueResultComparator.areValuesEqual(protoplastResult.getValue(), evolvedResult.getValue())
                    ? OK : ERROR_DIFFERENT_RESULTS;
        }
        // Reached only when exactly one side threw, since the case where both returned has already
        // been handled.
        if (protoplastException == null || evolvedException == null) {
            return ERROR_EXCEPTION_VS_RESULT;
        }
        return exceptionResultComparator.areExceptionsEqual(protoplastException, evolvedException)
                ? OK_EXCEPTIONS : ERROR_DIFFERENT_EXCEPTIONS;
    }
}
