/*
 * Second step of sending cards: it closes the member dialog and opens a horizontal bottom sheet of
 * the current user's visible cards. Card taps toggle ids in the activity's shared selectedCardIds
 * through CardItemClick. The close icon returns to the member dialog through ReturnDialogClick,
 * and the confirm button sends through SendCardClick. The firms list it holds is the filtered
 * subset built by AddColleagueClick.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import app.adapter.SendCardAdapter;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.ArrayList;

public class CardDialogClick implements RxViewUtil.RxViewInterface {
    public final AddColleagueClick addColleagueClick;
    public final Dialog groupDialog;
    /**
     * Users flagged as neither friend nor colleague; SendCardClick reads them as the card
     * recipients.
     */
    public final ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> firms;

    public CardDialogClick(AddColleagueClick addColleagueClick, Dialog groupDialog, ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> selectedFirms) {
        this.addColleagueClick = addColleagueClick;
        this.groupDialog = groupDialog;
        this.firms = selectedFirms;
    }

    @Override
    public void onNext() {
        // Clearing first means each opening of the card sheet starts with no card chosen, even
        // after going back and opening it again.
        addColleagueClick.groupActivity.selectedCardIds.clear();
        // The dialog object is kept in the field, so ReturnDialogClick can show it again.
        groupDialog.dismiss();
        Dialog cardDialog = new BottomSheetDialog(addColleagueClick.groupActivity,R.style.BottomDialog);
        cardDialog.setContentView(R.layout.card);
        ImageView cardClick = cardDialog.findViewById(R.id.close);
        cardClick.setOnClickListener(new ReturnDialogClick(this, cardDialog));
        RecyclerView cardRecycler = cardDialog.findViewById(R.id.recycler);
        Button addColleague = cardDialog.findViewById(R.id.add_colleague);
        SendCardAdapter cardAdapter = new SendCardAdapter(addColleagueClick.groupActivity);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(addColleagueClick.groupActivity);
        cardLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(cardLayoutManager);
        cardRecycler.setAdapter(cardAdapter);
        String userId = ShareUtils.getString(addColleagueClick.groupActivity, ConstantUtil.USER_ID, "");
        // The card list is requested by the current user's stored id, and the adapter is handed to
        // the callback that receives the reply.
        HttpGetMessage.getInstance().getVisibleCardBasicInfoList(userId,
                new CardInfoCallback(CardDialogClick.this,
                        cardAdapter));
        cardAdapter.setOnItemChildClickListener(new CardItemClick(this, cardAdapter));
        RxViewUtil.RxViewOnclick(addColleague, new SendCardClick(this));
        cardDialog.show();
    }
}
