package com.github.zaldano.darwin.api;

import com.github.zaldano.darwin.execution.ImplementationPreference;

/**
 * Chooses which implementation to use during an execution.
 */
public abstract class ImplementationChooser {

    /**
     * Chooses the implementation to use in a given evolution
     *
     * @param evolutionName the name of the evolution in question
     * @return the implementation to use during this execution
     */
    public abstract ImplementationPreference chooseImplementation(final String evolutionName);

    /**
     * Checks if {@link Evolved} implementation is enabled
     *
     * @param evolutionName the name of the evolution in question
     * @return true if {@link Evolved} implementation is enabled, false otherwise
     */
    public boolean isEvolvedEnabled(final String evolutionName) {
        // chooseImplementation must not return null, or this throws NullPointerException. Any
        // preference other than EVOLVED counts as not enabled.
        return chooseImplementation(evolutionName).equals(ImplementationPreference.EVOLVED);
    }

    /**
     * Checks if {@link Evolved} implementation is disabled
     *
     * @param evolutionName the name of the evolution in question
     * @return the inverse of {@link #isEvolvedEnabled(String)}.
     */
    public boolean isEvolvedDisabled(final String evolutionName) {
        // Exactly the inverse, so PROTOPLAST means disabled and both checks ask the chooser once.
        return !isEvolvedEnabled(evolutionName);
    }
}
