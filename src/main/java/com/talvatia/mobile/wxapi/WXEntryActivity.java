/*
 * Payment screen that reads merchant number, amount, merchant order id and user number from text
 * fields, validates them, and passes a Bundle to FyPay.pay. onCreate binds the fields, sets up
 * FyPay and prefills a random order id. WeChatPay and Pay take a View so they can act as click
 * handlers. Both run the same checks and compute the same MD5 sign. They differ only in that
 * WeChatPay adds payType "weixin" to the Bundle.
 */
package com.talvatia.mobile.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cc.cyteria.sdk.R;

import com.talvatia.mobile.FyPay;
import com.talvatia.mobile.util.DialogUtils;
import com.talvatia.mobile.util.EncryptUtils;
import com.talvatia.mobile.util.KeyUtilRandom;

public class WXEntryActivity extends Activity {
	public static final int THREAD_FIRST = 0;
	private EditText amout, mchntCd, mchnt_cd, mchntorderid;
	private Button WeChatPay;
	private String backurl = "www.baidu.com";
	String mchnt_key = "";
	private String sign, ordernumber;
	TextView release_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		amout = findViewById(R.id.amout);
		mchntCd = findViewById(R.id.mchntCd);
		mchnt_cd = findViewById(R.id.mchnt_cd);
		mchntorderid = findViewById(R.id.mchntorderid);
		// FyPay is set up here, before either handler can call FyPay.pay, and dev mode is switched
		// off right after init.
		FyPay.init(this);
		FyPay.setDev(false);

		initView();
		
	}



	private void initView() {
		//随机生成订单号
		String orderId = KeyUtilRandom.getRandom(9, KeyUtilRandom.TYPE.NUMBER);
		mchntorderid.setText(orderId);

	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	// 微信支付
	public void WeChatPay(View v) {
		// Checks run in order, and only the first failure shows a dialog. For example, an amount
		// of "1.50" fails the '.' check, while "150" passes, so amounts must be whole numbers.
		if ((this.mchntCd.getText().toString() == null)
				|| ("".equals(this.mchntCd.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的商户号");
		else if ((this.amout.getText().toString() == null)
				|| ("".equals(this.amout.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的金额");
		else if (this.amout.getText().toString().contains("."))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的金额");
		else if ((this.mchntorderid.getText().toString() == null)
				|| ("".equals(this.mchntorderid.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的商户订单号");
		else {
			// The user-number check runs last and returns early, so no sign is computed and pay is
			// not called.
			if ((this.mchnt_cd.getText().toString() == null)
					|| ("".equals(this.mchnt_cd.getText().toString()))) {
				DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的用户编号");
				return;
			}
			StringBuilder builder = new StringBuilder();
			// Joins eight fields with '|', e.g. "M1|123456789|U1|150|" + backurl +
			// "|08|2.0|YOUR_MCHNT_KEY". The order of the fields decides the resulting hash.
			builder.append(this.mchntCd.getText().toString()).append("|")
					.append(this.mchntorderid.getText().toString()).append("|")
					.append(this.mchnt_cd.getText().toString()).append("|")
					.append(this.amout.getText().toString()).append("|")
					.append(this.backurl).append("|").append("08").append("|")
					.append("2.0").append("|").append("YOUR_MCHNT_KEY");

			// The joined string is trimmed, MD5-hashed and lowercased, and the result overwrites
			// the sign field on each click.
			this.sign = EncryptUtils.md5Encrypt( builder
					.toString().trim()).toLowerCase();
			Bundle bundle = new Bundle();
			// The Bundle carries only the amount, the merchant number and the payment type; the
			// order id and user number are not passed.
			bundle.putString("actualMoney", this.amout.getText().toString());
			bundle.putString("mchntCd", this.mchntCd.getText().toString());
			bundle.putString("payType", "weixin");
			FyPay.pay(bundle);
		}
	}

	// 支付
	public void Pay(View v) {
		// Applies the same validation chain as WeChatPay, with the same messages and order.
		if ((this.mchntCd.getText().toString() == null)
				|| ("".equals(this.mchntCd.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的商户号");
		else if ((this.amout.getText().toString() == null)
				|| ("".equals(this.amout.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的金额");
		else if (this.amout.getText().toString().contains("."))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的金额");
		else if ((this.mchntorderid.getText().toString() == null)
				|| ("".equals(this.mchntorderid.getText().toString())))
			DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的商户订单号");
		else {
			if ((this.mchnt_cd.getText().toString() == null)
					|| ("".equals(this.mchnt_cd.getText().toString()))) {
				DialogUtils.showDialog(WXEntryActivity.this, "请输入正确的用户编号");
				return;
			}
			StringBuilder builder = new StringBuilder();
			builder.append(this.mchntCd.getText().toString()).append("|")
					.append(this.mchntorderid.getText().toString()).append("|")
					.append(this.mchnt_cd.getText().toString()).append("|")
					.append(this.amout.getText().toString()).append("|")
					.append(this.backurl).append("|").append("08").append("|")
					.append("2.0").append("|").append("YOUR_MCHNT_KEY");

			this.sign = EncryptUtils.md5Encrypt(builder
					.toString().trim()).toLowerCase();
			Bundle bundle = new Bundle();
			bundle.putString("actualMoney", this.amout.getText().toString());
			bundle.putString("mchntCd", this.mchntCd.getText().toString());
			// Unlike WeChatPay, no payType key is set before calling FyPay.pay.
			FyPay.pay(bundle);
		}
	}

}
