/*
 * Dispatches a decoded sign-in message to the SignInApi method chosen by the index given to the
 * CallHandler base.
 */
package signin;

import java.util.List;

/**
 * Handles one sign-in channel: calls the API method that its index selects with the message as
 * the argument list, and replies with the result or the error.
 */
public class SignInCallHandler extends X2.CallHandler<SignInApi> {
    public SignInCallHandler(SignInApi api, int index) {
        super(api, index);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (index) {
            case 0 -> api.init(args);
            case 1 -> api.signInSilently(args);
            case 2 -> api.signIn(args);
            case 3 -> api.getAccessToken(args);
            case 4 -> api.signOut(args);
            case 5 -> api.disconnect(args);
            case 6 -> api.isSignedIn(args);
            case 7 -> api.clearAuthCache(args);
            // Index 8, and any other index not listed (negatives included), calls requestScopes.
            default -> api.requestScopes(args);
        };
    }
}
