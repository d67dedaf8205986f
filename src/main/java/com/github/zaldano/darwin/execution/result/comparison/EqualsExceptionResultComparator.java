/*
 * Uses Objects.equals, so two nulls match; Throwable keeps identity equals, so distinct instances
 * match only if a subclass overrides equals.
 */
package com.github.zaldano.darwin.execution.result.comparison;

import com.github.zaldano.darwin.api.ExceptionResultComparator;

import java.util.Objects;

public class EqualsExceptionResultComparator implements ExceptionResultComparator {
    @Override
    public boolean areExceptionsEqual(final Exception protoplastException, final Exception evolvedException) {
        return Objects.equals(protoplastException, evolvedException);
    }
}
