/*
 * Builds a dialog without a title from the niu_super_login_act layout. On the login button it
 * checks the password, asks SignInServer for a token and hands the result to
 * SdkHelper.onLoginResult. The dialog stays open after every failure so the player can correct the
 * input and tap again; it closes only when a token comes back.
 */
package weltatra.superniu.android.sdk.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import weltatra.superniu.android.sdk.helper.SdkHelper;
import weltatra.superniu.android.sdk.server.SignInServer;
import weltatra.superniu.android.sdk.util.AppUtil;

/**
 * The login screen: account and password, signed in at the channel's sign-in server.
 */
public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public void showLogin(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppUtil.getLayoutId("niu_super_login_act"));
        final EditText accountEdt = dialog.findViewById(AppUtil.getId("niusuper_act_login_account_edt"));
        final EditText passwordEdt = dialog.findViewById(AppUtil.getId("niusuper_act_login_password_edt"));
        dialog.findViewById(AppUtil.getId("niusuper_act_login_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is not, so spaces in a password reach
                // the server exactly as typed.
                String account = accountEdt.getText().toString().trim();
                String password = passwordEdt.getText().toString();
                // Only the password is checked here; an empty account still goes on to
                // SignInServer.
                if (password.isEmpty()) {
                    AppUtil.showToast(AppUtil.getString(AppUtil.getStringId("niu_super_toast_pwd_cannot_be_empty")));
                    return;
                }
                String token = SignInServer.signIn(account, password);
                // A null token means the sign-in failed: a toast is shown and the dialog stays up.
                if (token == null) {
                    AppUtil.showToast(AppUtil.getString(AppUtil.getStringId("niu_super_toast_login_failed")));
                    return;
                }
                // The dialog closes before SdkHelper hears the result. LoginTest checks that it is
                // gone and that the userId the game receives equals the typed account.
                dialog.dismiss();
                SdkHelper.getInstance().onLoginResult(account, token, account, false, 0);
            }
        });
        dialog.show();
    }
}
