/*
 * When a child view of a row in the card list is tapped, toggles that card's id in the activity's
 * selectedCardIds and then redraws the list.
 */
package com.talrivan.chain.ui.activity;

import android.view.View;

import app.adapter.SendCardAdapter;
import com.tencent.qcloud.tuicore.bean.UserCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CardItemClick implements OnItemChildClickListener {

    public final CardDialogClick cardDialogClick;
    public final SendCardAdapter cardAdapter;

    public CardItemClick(CardDialogClick cardDialogClick, SendCardAdapter cardAdapter) {
        this.cardDialogClick = cardDialogClick;
        this.cardAdapter = cardAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The id comes from the tapped row's data item. A set of {} becomes {x} on the first tap
        // of card x and goes back to {} on the second tap.
        String select = ((UserCardBean.DataBean) baseQuickAdapter.getData().get(i)).getId();
        if (cardDialogClick.addColleagueClick.groupActivity.selectedCardIds.contains(select)) {
            cardDialogClick.addColleagueClick.groupActivity.selectedCardIds.remove(select);
        } else {
            cardDialogClick.addColleagueClick.groupActivity.selectedCardIds.add(select);
        }
        // Redraws every row after the set changes.
        cardAdapter.notifyDataSetChanged();
    }
}
