// Stand-in for the channel's sign-in server, which can't be had. An account is registered with
// its password the first time it signs in; later sign-ins need the same password. Each
// sign-in gets a fresh login token.
package weltatra.superniu.android.sdk.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInServer {

    private static final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** The new login token, or null when the account is empty or the password is wrong. */
    public static String signIn(String account, String password) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        String known = passwords.putIfAbsent(account, password);
        if (known != null && !known.equals(password)) {
            return null;
        }
        return UUID.randomUUID().toString();
    }
}
