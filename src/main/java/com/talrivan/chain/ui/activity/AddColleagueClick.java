/*
 * Handles the confirm button on the member search screen by splitting the chosen users by
 * relationship. If some chosen users are neither friends nor colleagues, it opens a bottom sheet
 * listing only those users. That sheet's buttons hand off to DismissDialogClick and
 * CardDialogClick, which lead on to sending cards. If every chosen user is already a friend or
 * colleague, it skips the dialogs and sends the group request directly, and GroupSyncCallback
 * handles the reply.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import app.adapter.SearchMemberAdapter2;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AddColleagueClick implements RxViewUtil.RxViewInterface {
    public final GroupFirmActivity groupActivity;
    public final String groupId;

    public AddColleagueClick(GroupFirmActivity groupFirmActivity, String groupid) {
        this.groupActivity = groupFirmActivity;
        this.groupId = groupid;
    }

    @Override
    public void onNext() {
        // An empty selection makes the click do nothing.
        if (groupActivity.selectedFirms.size() > 0) {
            ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> selectedFirms = new ArrayList<>();
            for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean userBean : groupActivity.selectedFirms) {
                // Keeps only users whose friend and colleague flags are both other than "1". For
                // example, with A flagged as a friend, B flagged as neither and C flagged as a
                // colleague, the list becomes just [B].
                if (!userBean.getIsFriend().equals("1") &&
                        !userBean.getIsColleague().equals("1")) {
                    selectedFirms.add(userBean);
                }
            }
            if (selectedFirms.size() > 0) {
                Dialog groupDialog = new BottomSheetDialog(groupActivity,R.style.BottomDialog);
                groupDialog.setContentView(R.layout.group);
                ImageView groupFinish = groupDialog.findViewById(R.id.close);
                RecyclerView groupRecycler = groupDialog.findViewById(R.id.recycler);
                Button addColleague = groupDialog.findViewById(R.id.add_colleague);
                RxViewUtil.RxViewOnclick(groupFinish, new DismissDialogClick(this, groupDialog));
                // The card step gets only the filtered users, not the full selection;
                // SendCardClick later treats them apart from the rest of the chosen users.
                RxViewUtil.RxViewOnclick(addColleague, new CardDialogClick(AddColleagueClick.this,
                        groupDialog, selectedFirms));
                SearchMemberAdapter2 searchMemberAdapter2 = new SearchMemberAdapter2(selectedFirms);
                groupRecycler.setLayoutManager(new LinearLayoutManager(groupActivity));
                groupRecycler.setAdapter(searchMemberAdapter2);
                groupDialog.show();
            } else {
                // Every chosen user is a friend or colleague here, so all their account ids go in
                // the member slot and the fourth slot is null. The group id is read again from the
                // same "groupid" extra that the constructor value came from.
                String imUserId = ShareUtils.getString(groupActivity, ConstantUtil.USER_IMID, "");
                List<String> userAccountIds = groupActivity.selectedFirms.stream()
                        .map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                SendCardBean sendCardBean = new SendCardBean(groupActivity.getIntent().getStringExtra("groupname")
                        , imUserId, userAccountIds, null, groupActivity.selectedCardIds
                        , groupActivity.getIntent().getStringExtra("groupid"));
                HttpGetMessage.getInstance().syncGroupBuilding(sendCardBean, new GroupSyncCallback(this));
            }
        }
    }
}
