/*
 * Connects one in-app purchase channel to one InAppPurchaseApi method. The index passed at
 * construction fixes which method every message on that channel reaches, and call hands it the
 * message's argument list unchanged, returning whatever the method returns.
 */
package B8;

import java.util.List;

/**
 * Handles one in-app purchase channel: calls the API method that its index selects with the message
 * as the argument list, and replies with the result or the error.
 */
public class InAppPurchaseCallHandler extends X2.CallHandler<InAppPurchaseApi> {
    public InAppPurchaseCallHandler(InAppPurchaseApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        // Each index from 0 to 12 maps to the method declared at that position in
        // InAppPurchaseApi; for example, index 9 reaches startConnection.
        return switch (index) {
            case 0 -> api.isReady(args);
            case 1 -> api.consumeAsync(args);
            case 2 -> api.queryPurchasesAsync(args);
            case 3 -> api.queryPurchaseHistoryAsync(args);
            case 4 -> api.queryProductDetailsAsync(args);
            case 5 -> api.isFeatureSupported(args);
            case 6 -> api.isAlternativeBillingOnlyAvailableAsync(args);
            case 7 -> api.showAlternativeBillingOnlyInformationDialog(args);
            case 8 -> api.createAlternativeBillingOnlyReportingDetailsAsync(args);
            case 9 -> api.startConnection(args);
            case 10 -> api.endConnection(args);
            case 11 -> api.getBillingConfigAsync(args);
            case 12 -> api.launchBillingFlow(args);
            // Any index outside 0 to 12, negative ones included, reaches acknowledgePurchase
            // rather than failing.
            default -> api.acknowledgePurchase(args);
        };
    }
}
