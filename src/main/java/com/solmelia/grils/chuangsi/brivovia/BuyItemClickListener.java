package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

final class BuyItemClickListener implements View.OnClickListener {
    private final BuyItem item;
    final BuyViewHolder holder;

    BuyItemClickListener(BuyViewHolder holder, BuyItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Buys the item bound to this row, passing its name and id to BuyActivity.startPay.
     */
    @Override
    public final void onClick(View v) {
        new StringBuilder("item=").append(item.name).append("  item.id=").append(item.id);
        BuyActivity.startPay(holder.activity, "Pretty Hot",item.name,item.id);
    }
}
