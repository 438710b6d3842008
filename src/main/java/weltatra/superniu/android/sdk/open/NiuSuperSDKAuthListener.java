package weltatra.superniu.android.sdk.open;

/**
 * The listener that SdkHelper.setAuthListener takes.
 */
public interface NiuSuperSDKAuthListener {
}
