/*
 * Names the implementation an ImplementationChooser selects for an evolution.
 */
package com.github.zaldano.darwin.execution;

public enum ImplementationPreference {
    PROTOPLAST,
    EVOLVED
}
