/*
 * Carries three flags that an EvolutionResultConsumer receives with each ComparisonResult to
 * decide what to print: details on error, both sets of arguments, and the results. The fields have
 * no setters, so an instance keeps the values its constructor gave, and instances compare and hash
 * by those values.
 */
package com.github.zaldano.darwin.api;

public class ResultConsumerConfiguration {

    /**
     * VERBOSE turns every flag on and SILENT turns every flag off.
     */
    public static final ResultConsumerConfiguration VERBOSE = new ResultConsumerConfiguration(true, true, true);
    public static final ResultConsumerConfiguration SILENT = new ResultConsumerConfiguration(false, false, false);
    private boolean printDetailsOnError = true;
    private boolean printBothArguments = false;
    private boolean printResults = false;

    /**
     * Keeps the field defaults, so details are printed on error but arguments and results are not.
     */
    public ResultConsumerConfiguration() {
    }

    public ResultConsumerConfiguration(final boolean printDetailsOnError,
                                       final boolean printBothArguments,
                                       final boolean printResults) {
        this.printDetailsOnError = printDetailsOnError;
        this.printBothArguments = printBothArguments;
        this.printResults = printResults;
    }

    public boolean shouldPrintDetailsOnError() {
        return printDetailsOnError;
    }

    public boolean shouldPrintBothArguments() {
        return printBothArguments;
    }

    public boolean shouldPrintResults() {
        return printResults;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        // The instanceof check lets a subclass instance compare equal when its three flags match.
        if (!(o instanceof ResultConsumerConfiguration)) { return false; }

        final ResultConsumerConfiguration that = (ResultConsumerConfiguration) o;

        if (printDetailsOnError != that.printDetailsOnError) { return false; }
        if (printBothArguments != that.printBothArguments) { return false; }
        return printResults == that.printResults;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 in a base-31 fold, so VERBOSE hashes to (1*31+1)*31+1 = 993 and
        // SILENT to 0.
        int result = (printDetailsOnError ? 1 : 0);
        result = 31 * result + (printBothArguments ? 1 : 0);
        result = 31 * result + (printResults ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ResultConsumerConfiguration{" +
                "printDetailsOnError=" + printDetailsOnError +
                ", printBothArguments=" + printBothArguments +
                ", printResults=" + printResults +
                '}';
    }
}
