/*
 * Shows one order taken from the intent extra "VOUCHER_ORDER_DATA" and offers two ways out. The
 * pay button charges the order at BillingServer, shows the outcome as a toast and passes it to
 * SdkHelper. The back-to-game button only tells SdkHelper that the player went back. Both paths
 * finish the activity, so each opening of this screen ends with one report to the game.
 */
package weltatra.superniu.android.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import weltatra.superniu.android.sdk.helper.SdkHelper;
import weltatra.superniu.android.sdk.open.NiuSuperPayParams;
import weltatra.superniu.android.sdk.server.BillingServer;
import weltatra.superniu.android.sdk.util.AppUtil;

/**
 * The payment screen: shows the order that SdkHelper.pay hands in, pays it at the channel's
 * billing server and reports the result to the game.
 */
public class NiuSuperVoucherActivity extends Activity {

    /**
     * The order read in onCreate; pay uses only its CP order id and its amount.
     */
    private NiuSuperPayParams order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtil.getLayoutId("niu_super_payment_act"));
        order = (NiuSuperPayParams) getIntent().getSerializableExtra("VOUCHER_ORDER_DATA");
        TextView orderTxv = findViewById(AppUtil.getId("niusuper_payment_order_txv"));
        // The summary has three lines: the description, then the amount and the order id, each
        // after a Chinese label.
        orderTxv.setText(order.getOrderDesc() + "\n金额：" + order.getPayAmount() + "\n订单号：" + order.getPayCPOrder());
        findViewById(AppUtil.getId("niusuper_payment_pay_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        findViewById(AppUtil.getId("niusuper_btn_imv_goto_game")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkHelper.getInstance().notifyGoBackGame();
                finish();
            }
        });
    }

    private void pay() {
        // Success reaches the game through notifyInfo and failure through notifyMessage, each with
        // the same text as the toast.
        if (BillingServer.pay(order.getPayCPOrder(), order.getPayAmount())) {
            String msg = AppUtil.getString(AppUtil.getStringId("niu_super_toast_pay_result_success"));
            AppUtil.showToast(msg);
            SdkHelper.getInstance().notifyInfo(msg);
        } else {
            String msg = AppUtil.getString(AppUtil.getStringId("niu_super_toast_pay_result_failed"));
            AppUtil.showToast(msg);
            SdkHelper.getInstance().notifyMessage(msg);
        }
        // The screen finishes on either outcome, so a failed payment is not retried here; the game
        // has to start a new one.
        finish();
    }
}
