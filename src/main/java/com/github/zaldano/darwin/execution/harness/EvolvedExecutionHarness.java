/*
 * Base for evolved runs: an ExecutionHarness that is also typed Evolved.
 */
package com.github.zaldano.darwin.execution.harness;

import com.github.zaldano.darwin.evolution.evolved.Evolved;

public abstract class EvolvedExecutionHarness<T> extends ExecutionHarness<T> implements Evolved<T> {
}
