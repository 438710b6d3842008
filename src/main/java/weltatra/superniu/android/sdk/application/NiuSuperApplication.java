package weltatra.superniu.android.sdk.application;

import android.app.Application;

/**
 * The Application base of a game that carries the SDK.
 */
public class NiuSuperApplication extends Application {
}
