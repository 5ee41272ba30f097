/*
 * Binds each business-card entry into a list row: a trimmed post and department line, the
 * organisation, user and nick names with the search keyword tinted, contact icons that follow
 * which fields are filled, and a small QR code for the card. Tapping the row's QR code opens an
 * expanded bottom sheet that fills the same fields, downloads the avatar and then re-encodes the
 * QR with it. Only after that download does it build a detached card view and wire the save and
 * forward buttons to it. Save writes that view to the gallery once storage permission is held, and
 * forward renders it to a bitmap for ForwardSheetFragment. The keyword is set from outside and
 * read on each bind.
 */
package app.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.CardHolderActivity;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

import app.forward.ForwardSheetFragment;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.flyjingfish.openimagelib.OpenImage;
import com.flyjingfish.openimagelib.enums.MediaType;

import java.util.ArrayList;
import java.util.List;

public class CardHolderAdapter extends BaseQuickAdapter<CardHolderBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host activity, kept so that permission requests and the forward sheet's fragment manager
     * have an activity to work with; the nested listeners read it through getActivity.
     */
    public final CardHolderActivity activity;
    /**
     * Search term to tint in names; null or empty turns highlighting off. It is read only when a
     * row binds, so setting it alone does not repaint rows already on screen.
     */
    public String keyword;

    public CardHolderAdapter(CardHolderActivity activity) {
        super(R.layout.card_holder_item);
        this.activity = activity;
        // Taps on these four child views go to the item-child click listener the host registers
        // rather than being handled here; the QR and avatar taps are wired separately in convert.
        addChildClickViewIds(R.id.more, R.id.layout,R.id.logo, R.id.nick);
    }

    /**
     * Static accessor used from anonymous listeners, where this refers to the listener, so the
     * adapter is passed in as CardHolderAdapter.this.
     */
    public static CardHolderActivity getActivity(CardHolderAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Runs on every bind, so each view whose content depends on the card is set in both branches
     * of its condition; the click handlers are registered again on each bind and capture this
     * bean.
     */
    @Override
    public void convert(final BaseViewHolder holder, final CardHolderBean.DataBean bean) {
        TextView post = holder.findView(R.id.post);
        //职务
        String poststr = bean.getPost();
        //部门
        String deptstr = bean.getDept();

        if(TextUtils.isEmpty(poststr)){
            poststr = "";
        }
        else {
            // Each part is cut to its first six characters plus an ellipsis, so a post of
            // "Regional Sales Manager" (22 characters) shows as "Region..."; six characters or
            // fewer stay whole.
            if(poststr.length()>6){

                poststr = poststr.substring(0,6) + "...";

            }
        }
        if(TextUtils.isEmpty(deptstr)){
            deptstr = "";
        }
        else {
            if(deptstr.length()>6){

                deptstr = deptstr.substring(0,6) + "...";

            }
        }
        // The two parts are joined with a bar only when both are present: post "Engineer" with
        // dept "R&D" gives "Engine...|R&D", and an empty dept leaves "Engine..." alone.
        if(TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){
            post.setText("");
        }
        else if(!TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){

            post.setText(poststr );
        }
        else if(TextUtils.isEmpty(poststr) && !TextUtils.isEmpty(deptstr)){

            post.setText(deptstr);
        }
        else {
            post.setText(poststr  + "|" + deptstr);

        }
        // A null address or email becomes an empty string so the later setText calls never receive
        // null.
        String address = "";
        if(bean.getAddress()==null){
            address = "";
        }
        else {
            address = bean.getAddress();
        }
        String email = "";
        if(bean.getEmail()==null){
            email = "";
        }
        else {
            email = bean.getEmail();
        }
        ImageView isDele = holder.findView(R.id.is_dele);
        // A value of 1 marks the card as deleted by its owner and shows the marker; any other
        // value hides it.
        if(bean.getIsDeleted()==1)
        {
            isDele.setVisibility(View.VISIBLE);
        }
        else {
            isDele.setVisibility(View.GONE);
        }
        //二维码

        ShapeableImageView qc = holder.findView(R.id.er);
        // The row's QR encodes the card URL with the card id as both cardId and code, at 200dp
        // converted to pixels, in a colour from resources; it is regenerated synchronously on
        // every bind.
        holder.setImageBitmap(R.id.er,QRCodeEncoder.syncEncodeQRCode(ConstantUtil.CARD_URL+"?cardId="+bean.getId()+"&code="+bean.getId()+"&type=vcard"
                                                                ,DisplayUtil.dip2px(getContext(), 200F),getContext().getResources().getColor(R.color.dialog_line_bg)));
        // Tapping the small QR builds a fresh bottom sheet each time; nothing from the sheet is
        // cached on the adapter.
        RxViewUtil.RxViewOnclick(qc, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                final View cardView = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm, null, false);
                BottomSheetDialog dialog = new BottomSheetDialog(getContext(),R.style.BottomSheetDialog);

                dialog.setContentView(cardView);
                // Forces the sheet fully open on show instead of a peeked state;
                // design_bottom_sheet is the container the material dialog wraps the content in.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((FrameLayout)dialog.findViewById(R.id.design_bottom_sheet)));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                TextView name = cardView.findViewById(R.id.name);
                TextView firm = cardView.findViewById(R.id.firm);
                TextView post = cardView.findViewById(R.id.post);
                ShapeableImageView qcImg = cardView.findViewById(R.id.er);
                ImageView save = cardView.findViewById(R.id.save_img);
                ImageView forwordImg = cardView.findViewById(R.id.forword_img);
                name.setText(bean.getUserName());

                String firmstr = "";
                if(bean.getOrgName()==null){
                    firmstr = "";
                }
                else {
                    firmstr = bean.getOrgName();
                }

                firm.setText(firmstr);
                //职务
                String poststr = bean.getPost();
                //部门
                String deptstr = bean.getDept();
                // The sheet's own post view gets the same six-character trimming and bar joining
                // as the row.
                if(TextUtils.isEmpty(poststr)){
                    poststr = "";
                }
                else {
                    if(poststr.length()>6){

                        poststr = poststr.substring(0,6) + "...";

                    }
                }
                if(TextUtils.isEmpty(deptstr)){
                    deptstr = "";
                }
                else {
                    if(deptstr.length()>6){

                        deptstr = deptstr.substring(0,6) + "...";

                    }
                }
                if(TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){
                    post.setText("");
                }
                else if(!TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){

                    post.setText(poststr );
                }
                else if(TextUtils.isEmpty(poststr) && !TextUtils.isEmpty(deptstr)){

                    post.setText(deptstr);
                }
                else {
                    post.setText(poststr  + "|" + deptstr);

                }
                // The QR with the avatar is built only once the avatar has downloaded; until this
                // listener fires, the save and forward buttons have no click handlers.
                UrltoBitmap.downloadImage(bean.getAvatar(), new UrltoBitmap.ImageDownloadListener() {
                    @Override
                    public void onImageDownloaded(Bitmap downloadedBitmap) {
                        // Same URL and size as the row QR, but drawn in black with the downloaded
                        // avatar passed to the encoder; this one bitmap is shown in both the sheet
                        // and the detached save view.
                        Bitmap bmp = QRCodeEncoder.syncEncodeQRCode(ConstantUtil.CARD_URL+"?cardId="+bean.getId()+"&code="+bean.getId()+"&type=vcard"
                                                    ,DisplayUtil.dip2px(getContext(), 200F), Color.BLACK,downloadedBitmap);
                        qcImg.setImageBitmap(bmp);

                        // A second layout inflated with no parent and never shown on screen; it is
                        // the image that save and forward export, filled with the same name, firm
                        // and post as the sheet.
                        final View saveCardView = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm_down, null, false);
                        TextView name = saveCardView.findViewById(R.id.name);
                        TextView firm = saveCardView.findViewById(R.id.firm);
                        TextView post = saveCardView.findViewById(R.id.post);
                        AppCompatImageView qcImg = (ShapeableImageView) saveCardView.findViewById(R.id.er);
                        name.setText(bean.getUserName());

                        String firmstr = "";
                        if(bean.getOrgName()==null){
                            firmstr = "";
                        }
                        else {
                            firmstr = bean.getOrgName();
                        }

                        firm.setText(firmstr);
                        //职务
                        String poststr = bean.getPost();
                        //部门
                        String deptstr = bean.getDept();
                        if(TextUtils.isEmpty(poststr)){
                            poststr = "";
                        }
                        else {
                            if(poststr.length()>6){

                                poststr = poststr.substring(0,6) + "...";

                            }
                        }
                        if(TextUtils.isEmpty(deptstr)){
                            deptstr = "";
                        }
                        else {
                            if(deptstr.length()>6){

                                deptstr = deptstr.substring(0,6) + "...";

                            }
                        }
                        if(TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){
                            post.setText("");
                        }
                        else if(!TextUtils.isEmpty(poststr) && TextUtils.isEmpty(deptstr)){

                            post.setText(poststr );
                        }
                        else if(TextUtils.isEmpty(poststr) && !TextUtils.isEmpty(deptstr)){

                            post.setText(deptstr);
                        }
                        else {
                            post.setText(poststr  + "|" + deptstr);

                        }
                        qcImg.setImageBitmap(bmp);

                        RxViewUtil.RxViewOnclick(save, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {

                                //   点击
                                int permission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Storage permission is checked on each tap; when it is held, the
                                // detached view is written straight to the gallery and a long
                                // toast follows.
                                if (permission == PackageManager.PERMISSION_GRANTED) {
                                    // 有权限
                                    ScreenshotUtil.saveViewToGallery(getContext(),saveCardView);
                                    ToastUtil.toastLongMessage("已保存到系统相册");

                                } else {
                                    // 无权限
                                    PermissionPageUtils.jumpPermissionPage(getActivity(CardHolderAdapter.this), "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                        @Override
                                        public void getOk() {
                                            // Runs after the user accepts the explanation page;
                                            // the runtime request result decides between saving
                                            // and sending the user to the permission page again
                                            // without a callback.
                                            new com.tbruyelle.rxpermissions2.RxPermissions(getActivity(CardHolderAdapter.this)).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((io.reactivex.functions.Consumer<Boolean>) g -> {
                                                if (g) {
                                                    ScreenshotUtil.saveViewToGallery(getContext(),saveCardView);
                                                    ToastUtil.toastLongMessage("已保存到系统相册");

                                                } else {
                                                    PermissionPageUtils.jumpPermissionPage(getActivity(CardHolderAdapter.this),"存储", "用于存储图片");
                                                }
                                            });
                                        }
                                    });

                                }
                            }
                        });
                        RxViewUtil.RxViewOnclick(forwordImg, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {


                                // Forward is refused with a short toast when the card is deleted
                                // (isDeleted 1) or private (ifOpened "0"), checked in that order;
                                // neither case closes the sheet.
                                if(bean.getIsDeleted()==1){

                                    ToastUtil.toastShortMessage("转发失败，对方已删除此名片");
                                    return;
                                }
                                if(bean.getIfOpened().equals("0")){

                                    ToastUtil.toastShortMessage("转发失败，对方已将此名片设为私密");
                                    return;
                                }



                                // The sheet is dismissed before the forward sheet opens. The
                                // detached card view is rendered to a bitmap and passed with the
                                // type "bitmap".
                                dialog.dismiss();
                                Bitmap Upath = ScreenshotUtil.viewToBitmap(saveCardView);
                                ForwardSheetFragment personalInfoSheetDialog = ForwardSheetFragment.newBitmapInstance("bitmap",Upath);
                                // The forward sheet is attached to the host activity's fragment
                                // manager, not to the bottom sheet just dismissed.
                                personalInfoSheetDialog.show(getActivity(CardHolderAdapter.this).getSupportFragmentManager(), personalInfoSheetDialog.getTag());
                            }
                        });
                    }

                });




                // Shown right after setup; the avatar download finishes later and fills in the QR
                // and button handlers in place.
                dialog.show();


            }
        });


        final ShapeableImageView img = holder.findView(R.id.img);
        RxViewUtil.RxViewOnclick(img, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

                // 预览头像
                ArrayList<String> listItem = new ArrayList<>();
                // The preview gets a one-item list holding only this card's avatar URL, opened at
                // index 0 with the row image as its source view.
                listItem.add(bean.getAvatar());

                OpenImage
                        .with(getContext())
                        .setClickImageView(img)
                        .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP,true)
                        .setImageUrlList(listItem, MediaType.IMAGE)
                        .setClickPosition(0)
                        .show();


            }
        });
        Glide.with(getContext()).load(bean.getAvatar()).into(img);

        // The organisation name is written only when it is non-empty. Otherwise the firm text is
        // cleared.
        if(!TextUtils.isEmpty(bean.getOrgName())) {
            SpannableString spanString = new SpannableString(bean.getOrgName());
            if(keyword != null &&!keyword.equals("")) {
                // Only the first occurrence is tinted, and the match is case-sensitive: keyword
                // "Tech" in "Nova Tech Tech" tints characters 5 to 9.
                if (bean.getOrgName().indexOf(keyword)>=0)
                    spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),bean.getOrgName().indexOf(keyword), bean.getOrgName().indexOf(keyword)+keyword.length(), 0);
            }
            holder.setText(R.id.firm, spanString);
        }
        else {
            holder.setText(R.id.firm, "");
        }

        // The user name gets the same first-match tinting as the organisation name.
        SpannableString spanString = new SpannableString(bean.getUserName());
        if(keyword != null &&!keyword.equals("")) {
            if (bean.getUserName().indexOf(keyword)>=0)
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),bean.getUserName().indexOf(keyword), bean.getUserName().indexOf(keyword)+keyword.length(), 0);
        }
        holder.setText(R.id.name, spanString);

        ImageView card_phone = holder.findView(R.id.card_phone);
        ImageView card_email = holder.findView(R.id.card_email);
        ImageView card_add = holder.findView(R.id.card_add);

        // Each icon is hidden when its value is empty and shown again otherwise, so a reused
        // holder never carries a hidden icon over to another card.
        if(TextUtils.isEmpty(bean.getPhone())){
                card_phone.setVisibility(View.GONE);
        }
        else {
            card_phone.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(bean.getEmail())){
            card_email.setVisibility(View.GONE);
        }
        else {
            card_email.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(bean.getAddress())){
            card_add.setVisibility(View.GONE);
        }
        else {
            card_add.setVisibility(View.VISIBLE);
        }

        // Phone, address and email fall back to empty text, so a rebound row never shows the
        // previous card's values.
        holder.setText(R.id.phone, TextUtils.isEmpty(bean.getPhone())?"":bean.getPhone())
                .setText(R.id.add, address.equals("")?"":address)
                .setText(R.id.email, email.equals("")?"":email);
        ShapeableImageView logo = holder.findView(R.id.logo);
        // The logo view shows the user-centre avatar, a different image from the card avatar
        // loaded into img.
        Glide.with(getContext()).load(bean.getUserCenterAvatar()).into(logo);
        // Nickname tinting follows the same first-occurrence, case-sensitive rule as the name and
        // organisation.
        SpannableString spanNickString = new SpannableString(bean.getNickName());
        if(keyword != null &&!keyword.equals("")) {
            if (bean.getNickName().indexOf(keyword)>=0)
                spanNickString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),bean.getNickName().indexOf(keyword), bean.getNickName().indexOf(keyword)+keyword.length(), 0);
        }
        holder.setText(R.id.nick,spanNickString);


    }

    /**
     * Callers need to notify the adapter after this for visible rows to pick up the new
     * highlighting.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Because every position reports a distinct type, RecyclerView's pool hands a holder back
        // only to the same position, so rows are never recycled between different cards.
        return position;
    }

    /** Shows these cards; the caller refreshes the list. */
    public void setCards(List<CardHolderBean.DataBean> cards) {
        setList(cards);
    }

    /** Drops the card at that position; the caller refreshes the list. */
    public void removeCard(int position) {
        // The position must be between 0 and size minus 1; the row stays on screen until the
        // adapter is notified.
        getData().remove(position);
    }
}
