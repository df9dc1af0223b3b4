/*
 * Declares the in-app purchase calls as untyped methods, each taking the argument list as decoded
 * and returning the raw value to reply with. Their declaration order matches
 * InAppPurchaseCallHandler's indexes 0 to 12 plus its default, so adding, removing or reordering a
 * method here means changing that switch as well.
 */
package B8;

import java.util.List;

/**
 * The in-app purchase calls, which the caller implements: one method per channel, named by the
 * channel's last segment, given the message's argument list and returning the reply's result.
 */
public interface InAppPurchaseApi {
    Object isReady(List<Object> args);

    Object consumeAsync(List<Object> args);

    Object queryPurchasesAsync(List<Object> args);

    Object queryPurchaseHistoryAsync(List<Object> args);

    Object queryProductDetailsAsync(List<Object> args);

    Object isFeatureSupported(List<Object> args);

    Object isAlternativeBillingOnlyAvailableAsync(List<Object> args);

    Object showAlternativeBillingOnlyInformationDialog(List<Object> args);

    Object createAlternativeBillingOnlyReportingDetailsAsync(List<Object> args);

    /**
     * startConnection and endConnection are plain calls here like the others; nothing in this
     * interface enforces any order between them.
     */
    Object startConnection(List<Object> args);

    Object endConnection(List<Object> args);

    Object getBillingConfigAsync(List<Object> args);

    Object launchBillingFlow(List<Object> args);

    Object acknowledgePurchase(List<Object> args);
}
