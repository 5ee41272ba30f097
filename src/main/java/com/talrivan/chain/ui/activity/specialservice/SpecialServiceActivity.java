/*
 * Shows a catalogue of service cards with five category tabs, plus a grid of the user's purchased
 * cards that can be reordered by long-press dragging. loadProducts fetches both lists from the
 * server, fills allProducts and authList, and installs fresh adapters. Tab selection calls
 * filterProducts, which rebuilds the catalogue adapter from allProducts. Each drag step goes
 * through onProductMoved, which swaps items and records the new id order in productIds. When the
 * drag ends, clearView sends that order once through updateSort2, which then reloads both lists.
 */
package com.talrivan.chain.ui.activity.specialservice;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;
import app.card.adapter.ItemDragCallback;
import app.home.adapter.TopicAdapter;
import app.home.adapter.TopicAdapter2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpecialServiceActivity extends BaseActivity {



  private RecyclerView serviceRecyclerView;
  private RecyclerView buyRecyclerView;
  private TabLayout tabLayout;
  private TopicAdapter serviceAdapter;
  private TopicAdapter2 buyAdapter;
  private  ImageView backButton;
  private  RelativeLayout buyCard;
  private ItemTouchHelper itemTouchHelper;

  /**
   * Replaced with the server list on each successful load; filterProducts reads it, so tabs chosen
   * before the first load show nothing.
   */
  private List<TopicBean.AllList> allProducts = new ArrayList<>();
  /**
   * Only purchased items whose productStatus is non-null; reassigned to a new list on every load.
   */
  private ArrayList<TopicBean.AuthList> authList = new ArrayList<>();


  /**
   * Comma-joined ids of the current purchased order; null means no move is pending since the last
   * send.
   */
  private  String productIds;
  /**
   * Scratch list, cleared and refilled on every move before it is joined.
   */
  ArrayList<String> productIdList = new ArrayList<>();
  @Override
  public int getLayoutId() {
    return R.layout.activity_special_service;
  }

  @Override
  public void initViews() {
     backButton =findViewById(R.id.iv_back);
     buyCard = findViewById(R.id.card_buy);
    tabLayout = findViewById(R.id.tablayout_service);
    serviceRecyclerView = findViewById(R.id.recyclerView_service);
    // Both grids lay cards out five to a row.
    serviceRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    buyRecyclerView = findViewById(R.id.recyclerView_buy);
    buyRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));

    //长按拖拽
     itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(this, authList,buyAdapter, (fromPosition, toPosition) -> {
      // 在交换完成后的回调方法
      onProductMoved(fromPosition, toPosition);
    }) {
      // Runs once the dragged card is let go: the order the drag's steps left is sent once.
      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag released without any move leaves productIds null, so no request is sent;
        // resetting it stops a later release from sending the same order again.
        if (productIds != null) {
          updateSort2(productIds);
          productIds = null;
        }
      }
    });
    // Only the purchased grid accepts drags; the catalogue grid is never attached.
    itemTouchHelper.attachToRecyclerView(buyRecyclerView);

    //头部tab条
    String[] serviceType = {"专业服务","企业","政府", "协会", "金融"};
    // Tab positions 0 to 4 follow this array order and must match the branches in onTabSelected.
    tabLayout.addTab(tabLayout.newTab().setText(serviceType[0]));
    tabLayout.addTab(tabLayout.newTab().setText(serviceType[1]));
    tabLayout.addTab(tabLayout.newTab().setText(serviceType[2]));
    tabLayout.addTab(tabLayout.newTab().setText(serviceType[3]));
    tabLayout.addTab(tabLayout.newTab().setText(serviceType[4]));
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
          if(tab.getPosition()==0){
            // The empty filter text is what filterProducts treats as show everything.
            filterProducts("");
          }else if(tab.getPosition()==1) {
            filterProducts("企业");
          }else if(tab.getPosition()==2){
            filterProducts("政府");
          }else if(tab.getPosition()==3){
            filterProducts("协会");
          }else if(tab.getPosition()==4){
            filterProducts("金融");
          }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });


    //返回键的点击事件
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  //服务卡片列表，根据tab条显示tab条对应的类型
  private  void  filterProducts(String productType){
    ArrayList<TopicBean.AllList> filteredProducts=new ArrayList<>();
    for (int i = 0; i < allProducts.size(); i++) {
      // Substring match, so a card whose type label contains both 企业 and 金融 appears under both
      // tabs.
      if( allProducts.get(i).getTypeLabel().contains(productType)){
        filteredProducts.add( allProducts.get(i));
      }

    }
    // Empty text matches every label anyway; the full list is used directly instead of the copied
    // one.
    if(TextUtils.isEmpty(productType)){
      serviceAdapter=new TopicAdapter(this,allProducts);
    }else {
      serviceAdapter=new TopicAdapter(this,filteredProducts);
    }

    serviceRecyclerView.setAdapter(serviceAdapter);
    // Each filter change resets the highlighted card to the first position.
    serviceAdapter.setSelectedPosition(0);
    serviceAdapter.notifyDataSetChanged();
  }



  private void onProductMoved(Integer fromPosition, Integer toPosition) {
    // fromPosition和toPosition是交换前后的位置索引，新的排序在拖拽结束时提交到服务器
    if(fromPosition==-1){
      return;
    }
    // Example: ids [a, b, c] with a move from 0 to 2 become [c, b, a], so productIds becomes
    // "c,b,a".
    Collections.swap(authList, fromPosition, toPosition);
    buyAdapter.notifyDataSetChanged(); // 刷新RecyclerView

    productIdList.clear(); // 清空现有的productId列表
    for (int i = 0; i < authList.size(); i++) {
      productIdList.add(authList.get(i).getProductId());
    }



    // Rebuilt from the whole list, so the string always holds the full current order and not just
    // the moved pair.
    productIds =  String.join(",", productIdList);

    Log.i("dong","productIds"+"--"+ productIdList);
    Log.i("dong","productIdSring"+"--"+ productIds);


    // The order is sent when the drag ends (clearView above).
  }

  @Override
  public void handleIntent(Intent intent) {
  }

  @Override
  public void initEvents() {
    // Loading starts here and is repeated after every sort request.
    loadProducts();
  }

  private void loadProducts() {
    // Hides the purchased card early when no user id is stored, but onSuccess sets its visibility
    // again from the size of the returned list.
    if(ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID,"").equals("")){
      buyCard.setVisibility(View.GONE);
    }
    HttpGetMessage.getInstance().getProductsList(new ModelCallback<TopicBean>() {
      @Override
      public void onSuccess(TopicBean data) {
        //加载显示服务卡片列表
        allProducts = data.getData().getAllList();
        // The adapter gets its own copy, while allProducts keeps the server list for later
        // filtering.
        ArrayList<TopicBean.AllList> newProducts = new ArrayList<>(data.getData().getAllList());
        serviceAdapter = new TopicAdapter(SpecialServiceActivity.this, newProducts);
        serviceRecyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setSelectedPosition(0);
        serviceAdapter.notifyDataSetChanged();


        // Starting from a new list drops the previous load's items instead of appending
        // duplicates.
        authList = new ArrayList<>();
        for(int i=0; i<data.getData().getAuthList().size(); i++){
          //productStatus为空的不显示
          if(data.getData().getAuthList().get(i).getProductStatus()==null){
          }else{
            authList.add(data.getData().getAuthList().get(i));
          }

        }
        //如果没有已购买的卡片，隐藏购买卡片
        if(authList.size()==0){
          buyCard.setVisibility(View.GONE);
        }else {
          buyCard.setVisibility(View.VISIBLE);
        }



        // A new adapter is built for each load, so its contents always match the freshly built
        // authList.
        buyAdapter = new TopicAdapter2(SpecialServiceActivity.this, authList);
        buyRecyclerView.setAdapter(buyAdapter);
        buyAdapter.setMode(1);
      }

      @Override
      public void onError(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg);
      }

      @Override
      public void onFailure(String failureMsg) {
        ToastUtil.toastLongMessage(failureMsg);
      }

    });
  }

  private void  updateSort2(String productIds){
    // Every outcome ends in loadProducts, so the grid is redrawn in the server's order even after
    // a failed save.
    HttpGetMessage.getInstance().updateSort(productIds, new ModelCallback<CardPrivacyBean>() {
      @Override
      public void onSuccess(CardPrivacyBean data) {
        loadProducts();
        // Other listeners are told that the order changed only when the save succeeds.
        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.UPDATE_SORT_SUCCESS, null, ""));
      }

      @Override
      public void onError(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg);
        loadProducts();
      }

      @Override
      public void onFailure(String failureMsg) {
        ToastUtil.toastLongMessage(failureMsg);
        loadProducts();
      }

    });
  }

}
