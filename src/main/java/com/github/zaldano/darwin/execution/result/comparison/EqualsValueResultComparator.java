/*
 * Uses Objects.equals: two nulls match, one null does not, otherwise the protoplast result's
 * equals decides.
 */
package com.github.zaldano.darwin.execution.result.comparison;

import com.github.zaldano.darwin.api.ValueResultComparator;

import java.util.Objects;

public class EqualsValueResultComparator<T> implements ValueResultComparator<T> {
    @Override
    public boolean areValuesEqual(final T protoplastResult, final T evolvedResult) {
        return Objects.equals(protoplastResult, evolvedResult);
    }
}
