// Stand-in for the 4399 operate center's recharge order: what a recharge was asked for.
package cn.m4399.recharge;

public class RechargeOrder {
    private final String amount;
    private final String productName;
    private final String orderId;

    public RechargeOrder(String amount, String productName, String orderId) {
        this.amount = amount;
        this.productName = productName;
        this.orderId = orderId;
    }

    public String toString() {
        return "RechargeOrder{amount=" + amount + ", productName=" + productName + ", orderId=" + orderId + "}";
    }
}
