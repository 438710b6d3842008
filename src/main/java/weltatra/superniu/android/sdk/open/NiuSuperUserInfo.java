/*
 * Copies the session from SdkConfig when the instance is made: the username becomes the user id,
 * along with the nickname, channel and login token. Later logins or a clear do not change an
 * instance that already exists, so callers should build a new one after each sign-in.
 */
package weltatra.superniu.android.sdk.open;

import weltatra.superniu.android.sdk.config.SdkConfig;

/**
 * The signed-in user, as SdkConfig holds it when the instance is made.
 */
public class NiuSuperUserInfo {

    private final String userId;
    private final String nickName;
    private final String channel;
    private final String userToken;
    // The channel's sign-in tells neither, so both stay false.
    private boolean idVerify;
    private boolean adult;

    /**
     * If nobody is signed in when this runs, these fields are null, because SdkConfig.clear leaves
     * them null.
     */
    public NiuSuperUserInfo() {
        SdkConfig config = SdkConfig.getInstance();
        userId = config.getUsername();
        nickName = config.getNickname();
        channel = config.getChannel();
        userToken = config.getLoginToken();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isIdVerify() {
        return idVerify;
    }

    public boolean isAdult() {
        return adult;
    }
}
