/*
 * Fills each list row from a WithDraw account: bank name, account number and account holder name,
 * plus an icon chosen by the bank name.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.WithDraw;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class WithDrawAdatper extends SuperAdapter<WithDraw> {

    public WithDrawAdatper(Context context, List<WithDraw> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithDraw item) {

        holder.setText(R.id.bank_nickname, item.getBankname());

        // Only an exact match with this one label selects icon_alipay; any other name gets
        // icon_bank, and a null bank name throws here.
        if (item.getBankname().equals("支付宝")) {
            holder.setImageResource(R.id.bankIcon, R.drawable.icon_alipay);
        } else {
            holder.setImageResource(R.id.bankIcon, R.drawable.icon_bank);
        }
        holder.setText(R.id.alipayAccount, item.getAccountno());
        holder.setText(R.id.alipay_nickname, item.getAccountname());
    }
}
