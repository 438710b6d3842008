/*
 * The single callback through which the game hears every SDK outcome, as an int code plus a Bundle
 * of data.
 */
package weltatra.superniu.android.sdk.open;

import android.os.Bundle;

/**
 * Hears every result of the SDK as a flag and a Bundle.
 */
public interface NiuSuperSDKListener {

    void finishProcess(int errorCode, Bundle bundleData);
}
