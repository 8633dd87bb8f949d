/*
 * Holds four strings read from a payment reply, with no parsing or checks. Any meaning of a status
 * or type code is applied by the code that reads them.
 */
package com.renlavel.intelligence.pay.model;

import com.renlavel.intelligence.model.BaseBean;

/**
 * The result of a charge request (charge/<payType>) or of a status query
 * (charge/transactionDetail). It extends BaseBean, not ReturnBean: it is parsed from the reply's
 * result field, and a null errorCode would make ResultHandler treat it as an error.
 */
public class PayResultInfo extends BaseBean {
	private String signString;// 支付宝订单串或银联流水号
	private String type;// 支付方式, 如 alipayAPPPay
	private String status;// 订单状态, "4" 为支付成功
	private String transactionId;// 交易号

	public String getSignString() {
		return signString;
	}

	public void setSignString(String signString) {
		this.signString = signString;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns raw text, or null if it was never set, so testing it needs a string comparison, not
	 * a numeric one.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
