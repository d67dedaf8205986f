package com.github.zaldano.darwin.execution.harness;

public abstract class ExecutionHarness<T> {

    /**
     * Starts empty rather than null; arguments stores the given array without copying.
     */
    private Object[] arguments = new Object[0];

    /**
     * Helper method to set the arguments of the execution
     */
    protected void arguments(Object... arguments) {
        this.arguments = arguments;
    }

    public Object[] getArguments() {
        return arguments;
    }

    /**
     * Executes the implementation
     */
    public abstract T execute() throws Exception;
}
