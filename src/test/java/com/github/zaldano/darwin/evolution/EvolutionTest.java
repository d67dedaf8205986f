package com.github.zaldano.darwin.evolution;

import com.github.zaldano.darwin.api.EvolutionResultConsumer;
import com.github.zaldano.darwin.api.ImplementationChooser;
import com.github.zaldano.darwin.api.ResultConsumerConfiguration;
import com.github.zaldano.darwin.execution.ImplementationPreference;
import com.github.zaldano.darwin.execution.harness.EvolvedExecutionHarness;
import com.github.zaldano.darwin.execution.harness.ProtoplastExecutionHarness;
import com.github.zaldano.darwin.execution.result.ResultType;
import com.github.zaldano.darwin.execution.result.comparison.ComparisonResult;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.github.zaldano.darwin.execution.ImplementationPreference.EVOLVED;
import static com.github.zaldano.darwin.execution.ImplementationPreference.PROTOPLAST;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class EvolutionTest {

    private final List<ComparisonResult<Integer>> consumed = new ArrayList<>();
    private final List<ResultConsumerConfiguration> configurations = new ArrayList<>();
    private final EvolutionResultConsumer<Integer> recorder = new EvolutionResultConsumer<>() {
        @Override
        public void consumeResults(final ComparisonResult<Integer> comparisonResult,
                                   final ResultConsumerConfiguration consumerConfiguration) {
            consumed.add(comparisonResult);
            configurations.add(consumerConfiguration);
        }
    };

    @Test
    void executeHandsTheComparisonToTheConsumerAndReturnsThePreferredValue() throws Exception {
        assertEquals(2, new Evolution<>("count", prefer(EVOLVED), recorder)
                .execute(protoplast(() -> 1, "a"), evolved(() -> 2, "b", "c")));

        assertEquals(1, consumed.size());
        final ComparisonResult<Integer> result = consumed.get(0);
        assertEquals("count", result.getEvolutionName());
        assertEquals(ResultType.ERROR_DIFFERENT_RESULTS, result.getResultType());
        assertEquals(1, result.getProtoplastResult().getValue());
        assertEquals(2, result.getEvolvedResult().getValue());
        assertArrayEquals(new Object[]{"a"}, result.getProtoplastArguments());
        assertArrayEquals(new Object[]{"b", "c"}, result.getEvolvedArguments());
        assertEquals(new ResultConsumerConfiguration(), configurations.get(0));

        assertEquals(1, new Evolution<>("count", prefer(PROTOPLAST), recorder)
                .execute(protoplast(() -> 1), evolved(() -> 2)));
    }

    @Test
    void resultTypeFollowsWhatEachSideReturnedOrThrew() {
        final Evolution<Integer> evolution = new Evolution<>("types", prefer(PROTOPLAST), recorder);
        final IllegalStateException thrown = new IllegalStateException();

        assertEquals(ResultType.OK, typeOf(evolution, () -> 1, () -> 1));
        assertEquals(ResultType.OK_EXCEPTIONS, typeOf(evolution, () -> { throw thrown; }, () -> { throw thrown; }));
        assertEquals(ResultType.ERROR_DIFFERENT_EXCEPTIONS, typeOf(evolution,
                () -> { throw new IllegalStateException(); }, () -> { throw new IllegalStateException(); }));
        assertEquals(ResultType.ERROR_EXCEPTION_VS_RESULT, typeOf(evolution, () -> { throw thrown; }, () -> 1));
        assertEquals(ResultType.ERROR_EXCEPTION_VS_RESULT, typeOf(evolution, () -> 1, () -> { throw thrown; }));
    }

    @Test
    void thePreferredSidesExceptionIsRethrownAfterTheConsumerHasTheComparison() throws Exception {
        final Exception thrown = new Exception("evolved failed");

        assertSame(thrown, assertThrows(Exception.class, () -> new Evolution<>("fail", prefer(EVOLVED), recorder)
                .execute(protoplast(() -> 1), evolved(() -> { throw thrown; }))));
        assertSame(thrown, consumed.get(0).getEvolvedResult().getException());

        assertEquals(1, new Evolution<>("fail", prefer(PROTOPLAST), recorder)
                .execute(protoplast(() -> 1), evolved(() -> { throw thrown; })));
    }

    @Test
    void callersComparatorsAndConfigurationTakeThePlaceOfTheDefaults() {
        final Evolution<Integer> evolution = new Evolution<>("custom", prefer(PROTOPLAST), recorder,
                (protoplastResult, evolvedResult) -> true,
                (protoplastException, evolvedException) -> protoplastException.getClass() == evolvedException.getClass(),
                ResultConsumerConfiguration.VERBOSE);

        assertEquals(ResultType.OK, typeOf(evolution, () -> 1, () -> 2));
        assertEquals(ResultType.OK_EXCEPTIONS, typeOf(evolution,
                () -> { throw new IllegalStateException(); }, () -> { throw new IllegalStateException(); }));
        assertEquals(ResultType.ERROR_DIFFERENT_EXCEPTIONS, typeOf(evolution,
                () -> { throw new IllegalStateException(); }, () -> { throw new IllegalArgumentException(); }));
        assertSame(ResultConsumerConfiguration.VERBOSE, configurations.get(0));
    }

    private ResultType typeOf(final Evolution<Integer> evolution,
                              final Callable<Integer> protoplastBody,
                              final Callable<Integer> evolvedBody) {
        try {
            evolution.execute(protoplast(protoplastBody), evolved(evolvedBody));
        } catch (final Exception ignored) {
            // the preferred side threw; only the comparison is asked for here
        }
        return consumed.get(consumed.size() - 1).getResultType();
    }

    private static ImplementationChooser prefer(final ImplementationPreference preference) {
        return new ImplementationChooser() {
            @Override
            public ImplementationPreference chooseImplementation(final String evolutionName) {
                return preference;
            }
        };
    }

    private static ProtoplastExecutionHarness<Integer> protoplast(final Callable<Integer> body, final Object... args) {
        return new ProtoplastExecutionHarness<>() {
            {
                arguments(args);
            }

            @Override
            public Integer execute() throws Exception {
                return body.call();
            }
        };
    }

    private static EvolvedExecutionHarness<Integer> evolved(final Callable<Integer> body, final Object... args) {
        return new EvolvedExecutionHarness<>() {
            {
                arguments(args);
            }

            @Override
            public Integer execute() throws Exception {
                return body.call();
            }
        };
    }
}
