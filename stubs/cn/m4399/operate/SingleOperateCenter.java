// Stand-in for the 4399 single-player operate center (a billing service, not rebuilt here). It takes
// no money: every recharge is answered unpaid, unless a test's own call to setAnswerPaid says paid.
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static final String TAG = "SingleOperateCenter";
    private static SingleOperateCenter instance;
    private SingleRechargeListener listener;
    private boolean answerPaid;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean isLoginSucceed, String result);

        boolean notifyDeliverGoods(boolean canDeliverGoods, RechargeOrder order);
    }

    public static synchronized SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    /** For tests only: whether later recharges are answered paid. */
    public void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void init(Activity activity, SingleRechargeListener rechargeListener) {
        listener = rechargeListener;
        Log.i(TAG, "init " + OperateCenterConfig.current.gameName);
    }

    public void recharge(Activity activity, String amount, String productName, String orderId) {
        if (listener == null) {
            Log.e(TAG, "recharge before init");
            return;
        }
        RechargeOrder order = new RechargeOrder(amount, productName, orderId);
        boolean delivered = listener.notifyDeliverGoods(answerPaid, order);
        listener.onRechargeFinished(true, answerPaid ? "paid, delivered " + delivered : "unpaid");
    }

    public void destroy() {
        listener = null;
        Log.i(TAG, "destroy");
    }
}
