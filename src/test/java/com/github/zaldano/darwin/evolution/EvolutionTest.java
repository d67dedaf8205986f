/*
 * Tests Evolution by recording every comparison handed to the consumer together with the
 * configuration passed with it. Each test then checks the returned value or thrown exception, the
 * result type and the copied arguments. Small helpers build a chooser with a fixed preference and
 * harnesses that wrap a Callable and record their arguments, so each case needs only one lambda
 * per side. JUnit creates a new instance for each test method, so consumed starts empty in each
 * test.
 */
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
import static org.junit.jupiter.api.Assertions.*;

class EvolutionTest {

    /**
     * Grows by one on each execute call, and typeOf reads its last element.
     */
    private final List<ComparisonResult<Integer>> consumed = new ArrayList<>();
    private ResultConsumerConfiguration configuration;
    /**
     * Records rather than prints, so the tests can inspect exactly what execute handed over.
     * configuration keeps only the last value passed.
     */
    private final EvolutionResultConsumer<Integer> recorder = new EvolutionResultConsumer<>() {
        @Override
        public void consumeResults(final ComparisonResult<Integer> comparisonResult,
                                   final ResultConsumerConfiguration consumerConfiguration) {
            consumed.add(comparisonResult);
            configuration = consumerConfiguration;
        }
    };

    @Test
    void executeHandsTheComparisonToTheConsumerAndReturnsThePreferredOutcome() throws Exception {
        final Exception thrown = new Exception();
        // The protoplast returns 1 and the evolved side throws. With the protoplast preferred,
        // execute returns 1, and the evolved exception reaches only the consumer.
        assertEquals(1, new Evolution<>("count", prefer(PROTOPLAST), recorder)
                .execute(protoplast(() -> 1, "a"), evolved(() -> { throw thrown; }, "b", "c")));

        assertEquals(1, consumed.size());
        final ComparisonResult<Integer> result = consumed.get(0);
        assertEquals("count", result.getEvolutionName());
        assertEquals(ResultType.ERROR_EXCEPTION_VS_RESULT, result.getResultType());
        assertEquals(1, result.getProtoplastResult().getValue());
        // assertSame shows that the thrown exception object is passed through unwrapped.
        assertSame(thrown, result.getEvolvedResult().getException());
        assertArrayEquals(new Object[]{"a"}, result.getProtoplastArguments());
        assertArrayEquals(new Object[]{"b", "c"}, result.getEvolvedArguments());
        // The three-argument constructor must pass a configuration equal to a freshly built
        // default one.
        assertEquals(new ResultConsumerConfiguration(), configuration);

        final Evolution<Integer> preferringEvolved = new Evolution<>("count", prefer(EVOLVED), recorder);
        // With the evolved side preferred, its value 2 wins, and when it throws, the same
        // exception instance is rethrown.
        assertEquals(2, preferringEvolved.execute(protoplast(() -> 1), evolved(() -> 2)));
        assertSame(thrown, assertThrows(Exception.class,
                () -> preferringEvolved.execute(protoplast(() -> 1), evolved(() -> { throw thrown; }))));
    }

    @Test
    void resultTypeFollowsWhatEachSideReturnedOrThrewAndTheCallersComparators() {
        final Evolution<Integer> evolution = new Evolution<>("types", prefer(PROTOPLAST), recorder);
        final Exception thrown = new Exception();

        assertEquals(ResultType.OK, typeOf(evolution, () -> 1, () -> 1));
        // Under the default comparators, the same exception instance on both sides counts as
        // equal, while two separately created exceptions do not.
        assertEquals(ResultType.OK_EXCEPTIONS, typeOf(evolution, () -> { throw thrown; }, () -> { throw thrown; }));
        assertEquals(ResultType.ERROR_DIFFERENT_EXCEPTIONS, typeOf(evolution,
                () -> { throw new Exception(); }, () -> { throw new Exception(); }));
        // One side throwing while the other returns is an exception-versus-result error, in either
        // order.
        assertEquals(ResultType.ERROR_EXCEPTION_VS_RESULT, typeOf(evolution, () -> { throw thrown; }, () -> 1));
        assertEquals(ResultType.ERROR_EXCEPTION_VS_RESULT, typeOf(evolution, () -> 1, () -> { throw thrown; }));

        // Comparators that always answer true turn 1 versus 2 into OK and two distinct exceptions
        // into OK_EXCEPTIONS. The VERBOSE instance itself must reach the consumer.
        final Evolution<Integer> custom = new Evolution<>("custom", prefer(PROTOPLAST), recorder,
                (protoplastResult, evolvedResult) -> true, (protoplastException, evolvedException) -> true,
                ResultConsumerConfiguration.VERBOSE);
        assertEquals(ResultType.OK, typeOf(custom, () -> 1, () -> 2));
        assertEquals(ResultType.OK_EXCEPTIONS, typeOf(custom,
                () -> { throw new Exception(); }, () -> { throw new Exception(); }));
        assertSame(ResultConsumerConfiguration.VERBOSE, configuration);
    }

    /**
     * Runs one pair and swallows whatever execute throws, because only the recorded type matters
     * here. It returns the type of the comparison just consumed.
     */
    private ResultType typeOf(final Evolution<Integer> evolution,
                              final Callable<Integer> protoplastBody,
                              final Callable<Integer> evolvedBody) {
        try {
            evolution.execute(protoplast(protoplastBody), evolved(evolvedBody));
        } catch (final Exception ignored) {
        }
        return consumed.get(consumed.size() - 1).getResultType();
    }

    /**
     * Gives the same preference for every evolution name.
     */
    private static ImplementationChooser prefer(final ImplementationPreference preference) {
        return new ImplementationChooser() {
            @Override
            public ImplementationPreference chooseImplementation(final String evolutionName) {
                return preference;
            }
        };
    }

    /**
     * With no args the varargs array is empty, so the recorded argument list is empty too.
     * arguments runs in the instance initializer, before execute can be called.
     */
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
