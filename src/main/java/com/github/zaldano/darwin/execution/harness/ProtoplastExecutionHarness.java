/*
 * Base for protoplast runs: an ExecutionHarness that is also typed Protoplast.
 */
package com.github.zaldano.darwin.execution.harness;

import com.github.zaldano.darwin.evolution.protoplast.Protoplast;

public abstract class ProtoplastExecutionHarness<T> extends ExecutionHarness<T> implements Protoplast<T> {
}
