/*
 * Declares the nine sign-in calls, each taking the decoded argument list and returning the reply
 * value. SignInCallHandler maps index 0 to init through 8 to requestScopes, following this
 * declaration order.
 */
package signin;

import java.util.List;

/**
 * The sign-in calls, which the caller implements: one method per channel, named by the channel's
 * last segment, given the message's argument list and returning the reply's result.
 */
public interface SignInApi {
    Object init(List<Object> args);

    Object signInSilently(List<Object> args);

    Object signIn(List<Object> args);

    Object getAccessToken(List<Object> args);

    Object signOut(List<Object> args);

    Object disconnect(List<Object> args);

    Object isSignedIn(List<Object> args);

    Object clearAuthCache(List<Object> args);

    Object requestScopes(List<Object> args);
}
