/*
 * Lets callers fill each stabilisation part separately through public fields; any part left unset
 * stays null.
 */
package P6;

/**
 * A builder of a stabilisation setting's three parts, all null at first.
 */
public class StabilizationBuilder {
    public k8.StabilizationToken token;
    public Q.StabilizationMode mode;
    public Q.OpticalStabilization optical;
}
