/*
 * Runs a parse behaviour once per command-line argument through one Evolution. The protoplast
 * harness trims the text before Integer.parseInt, and the evolved harness parses it as given. Both
 * harnesses run on each input, the consumer prints the comparison, and then the value that execute
 * returns or the exception it throws is printed. For "42" both sides return 42. For " 42" the
 * protoplast returns 42 while the evolved side throws NumberFormatException, so the pair is an
 * exception-versus-result error.
 */
package com.github.zaldano.darwin.example;

import com.github.zaldano.darwin.api.ImplementationChooser;
import com.github.zaldano.darwin.api.ResultConsumerConfiguration;
import com.github.zaldano.darwin.evolution.Evolution;
import com.github.zaldano.darwin.execution.ImplementationPreference;
import com.github.zaldano.darwin.execution.harness.EvolvedExecutionHarness;
import com.github.zaldano.darwin.execution.harness.ProtoplastExecutionHarness;
import com.github.zaldano.darwin.execution.result.comparison.EqualsValueResultComparator;
import com.github.zaldano.darwin.execution.result.comparison.PrintingEvolutionResultConsumer;

/**
 * Evolves parsing a number: the protoplast trims the text first, the evolved one does not.
 */
public class Example {

    public static void main(final String[] args) {
        // Answers EVOLVED for every evolution name it is asked about.
        final ImplementationChooser chooser = new ImplementationChooser() {
            @Override
            public ImplementationPreference chooseImplementation(final String evolutionName) {
                return ImplementationPreference.EVOLVED;
            }
        };
        // Exceptions count as equal when both sides throw the same class, so an input such as "x"
        // makes both sides throw NumberFormatException and the pair is OK_EXCEPTIONS rather than a
        // mismatch.
        final Evolution<Integer> evolution = new Evolution<>("parse", chooser, new PrintingEvolutionResultConsumer<>(),
                new EqualsValueResultComparator<>(),
                (protoplastException, evolvedException) -> protoplastException.getClass() == evolvedException.getClass(),
                ResultConsumerConfiguration.VERBOSE);

        for (final String input : args) {
            try {
                final Integer parsed = evolution.execute(new ProtoplastExecutionHarness<>() {
                    {
                        // Records the raw input so the consumer can print it as this side's
                        // arguments.
                        arguments(input);
                    }

                    @Override
                    public Integer execute() {
                        return Integer.parseInt(input.trim());
                    }
                }, new EvolvedExecutionHarness<>() {
                    {
                        arguments(input);
                    }

                    @Override
                    public Integer execute() {
                        return Integer.parseInt(input);
                    }
                });
                System.out.println("execute returned " + parsed);
            } catch (final Exception e) {
                // Reached when the chosen side threw, with the very exception that its harness
                // threw, such as the NumberFormatException for " 42".
                System.out.println("execute threw " + e);
            }
        }
    }
}
