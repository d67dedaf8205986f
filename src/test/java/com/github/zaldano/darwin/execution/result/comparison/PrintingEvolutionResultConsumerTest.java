/*
 * Redirects standard output into a buffer, feeds the printing consumer one fixed comparison per
 * result type under a given configuration, and compares the whole printed text with the expected
 * lines. In every comparison the protoplast returned 7, the evolved side threw Exception("boom"),
 * and the arguments are " 7" and " 7", 10. Only the configuration and the result type vary.
 */
package com.github.zaldano.darwin.execution.result.comparison;

import com.github.zaldano.darwin.api.ResultConsumerConfiguration;
import com.github.zaldano.darwin.execution.result.ExecutionResult;
import com.github.zaldano.darwin.execution.result.ResultType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PrintingEvolutionResultConsumerTest {

    private static final String ERROR_DETAILS = "parse ERROR_EXCEPTION_VS_RESULT protoplast returned 7\n"
            + "parse ERROR_EXCEPTION_VS_RESULT evolved threw java.lang.Exception: boom\n";
    /**
     * The " 7" argument keeps its leading space, which is why the argument lines read "[ 7]" and
     * "[ 7, 10]".
     */
    private static final String ARGUMENTS = "parse protoplast arguments: [ 7]\nparse evolved arguments: [ 7, 10]\n";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream systemOut = System.out;

    /**
     * Puts back the real System.out so that later tests print normally.
     */
    @AfterEach
    void restoreSystemOut() {
        System.setOut(systemOut);
    }

    @Test
    void eachFlagPrintsOnlyItsOwnLines() {
        // Across the three calls, the only output allowed is one block of error details and one
        // block of arguments. Every other combination of configuration and type here must print
        // nothing.
        print(new ResultConsumerConfiguration(), ResultType.OK, ResultType.OK_EXCEPTIONS, ResultType.ERROR_EXCEPTION_VS_RESULT);
        print(ResultConsumerConfiguration.SILENT, ResultType.ERROR_EXCEPTION_VS_RESULT);
        print(new ResultConsumerConfiguration(false, true, false), ResultType.OK);
        // println ends lines with the platform separator, which is normalised to \n so the
        // expected text matches on any platform.
        assertEquals(ERROR_DETAILS + ARGUMENTS, printed.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    void verbosePrintsEverySuccessAndBothArguments() {
        print(ResultConsumerConfiguration.VERBOSE, ResultType.OK);
        // VERBOSE prints the outcome lines even for OK, plus both argument lines.
        assertEquals(ERROR_DETAILS.replace("ERROR_EXCEPTION_VS_RESULT", "OK") + ARGUMENTS,
                printed.toString().replace(System.lineSeparator(), "\n"));
    }

    private void print(final ResultConsumerConfiguration configuration, final ResultType... resultTypes) {
        // Each call wraps the same buffer again, so output from successive print calls
        // accumulates. Autoflush writes each println straight through.
        System.setOut(new PrintStream(printed, true));
        for (final ResultType resultType : resultTypes) {
            new PrintingEvolutionResultConsumer<Integer>().consumeResults(new ComparisonResult<>("parse", resultType,
                    new ExecutionResult<>(7, null), new ExecutionResult<>(null, new Exception("boom")),
                    new Object[]{" 7"}, new Object[]{" 7", 10}), configuration);
        }
    }
}
