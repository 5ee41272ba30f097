/*
 * Binds a user's business cards into card_user_item rows and drives the QR-code share dialog
 * opened from each row. Binding fills the text fields with " - " placeholders, draws a plain QR
 * code of the card id and toggles the more button from hideMore. Tapping the row's QR code opens a
 * bottom sheet. Once the card's avatar has downloaded, a card URL is encoded with the avatar as a
 * logo and copied into an offscreen card_ewm_down view. The save and forward buttons turn that
 * view into an image, using the owning UserCardActivity for permissions and fragments.
 */
package app.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.UserCardActivity;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

import app.forward.ForwardSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

public class UserCardAdapter extends BaseQuickAdapter<UserCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The owning activity. getActivity exposes it to the anonymous listeners, which need it for
     * the permission page, RxPermissions and the forward sheet's fragment manager.
     */
    public final UserCardActivity activity;
    /**
     * When true, bound rows hide the more button with INVISIBLE, which keeps its space in the
     * layout.
     */
    public boolean hideMore;

    public UserCardAdapter(UserCardActivity context) {
        super(R.layout.card_user_item);
        activity = context;
        // The more, layout and er views report clicks through BaseQuickAdapter's child-click
        // listener. The er view also gets its own RxViewUtil handler below.
        addChildClickViewIds(R.id.more, R.id.layout, R.id.er);
    }

    @Override
    public void convert(BaseViewHolder helper, UserCardBean.DataBean dataBean) {

        // Post, dept, address and email are turned from null into "", so the placeholder checks
        // below only need equals("").
        String post;
        if (dataBean.getPost() == null) {
            post = "";
        } else {
            post = dataBean.getPost();
        }

        String dept;
        if (dataBean.getDept() == null) {
            dept = "";
        } else {
            dept = dataBean.getDept();
        }

        String add;
        if (dataBean.getAddress() == null) {
            add = "";
        } else {
            add = dataBean.getAddress();
        }

        String email;
        if (dataBean.getEmail() == null) {
            email = "";
        } else {
            email = dataBean.getEmail();
        }
        View v = helper.findView(R.id.more);
        if (hideMore) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
        }


        ShapeableImageView er = helper.findView(R.id.er);
        // The row's QR code encodes only the card id, at 200dp in the dialog_line_bg color, and it
        // is regenerated on every bind.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(dataBean.getId(), DisplayUtil.dip2px(getContext(), 200F), getContext().getResources().getColor(R.color.dialog_line_bg));
        helper.setImageBitmap(R.id.er, bitmap);
        // Inside the click handler, post names the dialog's TextView. These copies carry the post
        // and dept strings into the anonymous classes.
        String postX = post;
        String deptX = dept;
        //点击二维码生成图片弹窗
        RxViewUtil.RxViewOnclick(er, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // An isDeleted value of "1" stops here with a toast. Null or any other value opens
                // the dialog.
                if (dataBean.getIsDeleted() != null && dataBean.getIsDeleted().equals("1")) {
                    ToastUtil.toastShortMessage("名片已删除");
                    return;
                }

                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm, null, false);
                BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                dialog.setContentView(inflate);

                TextView name =  inflate.findViewById(R.id.name);
                TextView firm =  inflate.findViewById(R.id.firm);
                TextView post =  inflate.findViewById(R.id.post);
                ShapeableImageView er =  inflate.findViewById(R.id.er);
                ImageView saveImg =  inflate.findViewById(R.id.save_img);
                ImageView forwordImg =  inflate.findViewById(R.id.forword_img);

                // The dialog's QR code encodes a card URL that repeats the card id as both cardId
                // and code.
                String getEr = ConstantUtil.CARD_URL+"?cardId="+dataBean.getId()+"&code="+dataBean.getId()+"&type=vcard";

                // The QR image and the save and forward listeners are all set up in this callback.
                // Until the download reports back, this code has set no QR image in the dialog's
                // er view and no listener on those two buttons.
                UrltoBitmap.downloadImage(dataBean.getAvatar(), new UrltoBitmap.ImageDownloadListener() {
                    @Override
                    public void onImageDownloaded(Bitmap bitmap) {
                        //生成带头像的二维码
                        Bitmap b = QRCodeEncoder.syncEncodeQRCode(getEr, DisplayUtil.dip2px(getContext(), 200F), Color.BLACK, bitmap);
                        // The black QR code is encoded with the avatar bitmap passed to the
                        // encoder as its logo.
                        er.setImageBitmap(b);

                        //生成保存的视图
                        View dView = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm_down, null, false);
                        // dView is never shown on screen. It is the layout that saving and
                        // forwarding render into an image.
                        TextView dName =  dView.findViewById(R.id.name);
                        TextView dFirm =  dView.findViewById(R.id.firm);
                        TextView dPost =  dView.findViewById(R.id.post);
                        AppCompatImageView dEr =  dView.findViewById(R.id.er);


                        dName.setText(dataBean.getUserName());
                        // Only a null organisation maps to " - " here, so an empty string shows
                        // blank, unlike the post line.
                        dFirm.setText(dataBean.getOrgName()==null?" - ":dataBean.getOrgName());


                        dPost.setText(postX.equals("")?" - ":postX +" | "+(deptX.equals("")?" - ":deptX));
                        dEr.setImageBitmap(b);


                        RxViewUtil.RxViewOnclick(saveImg, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                // Saving needs WRITE_EXTERNAL_STORAGE. If it is already granted,
                                // the view is written to the gallery at once.
                                int ret = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if(ret==PackageManager.PERMISSION_GRANTED){
                                    ScreenshotUtil.saveViewToGallery(getContext(), dView);
                                    ToastUtil.toastLongMessage("已保存到系统相册");
                                }else{
                                    // Without the permission, the permission page helper runs
                                    // first, and its success callback then asks for the permission
                                    // at runtime.
                                    PermissionPageUtils.jumpPermissionPage(getActivity(UserCardAdapter.this),"存储","用于存储图片", new PermissionPageUtils.Success(){

                                        @Override
                                        public void getOk() {
                                            new com.tbruyelle.rxpermissions2.RxPermissions(getActivity(UserCardAdapter.this)).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                                // A granted request saves the same offscreen view. A
                                                // refusal sends the user to the permission page
                                                // again without saving.
                                                if(aBoolean) {
                                                    ScreenshotUtil.saveViewToGallery(getContext(), dView);
                                                    ToastUtil.toastLongMessage("已保存到系统相册");
                                                }else{
                                                    PermissionPageUtils.jumpPermissionPage(getActivity(UserCardAdapter.this),"存储","用于存储图片");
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
                                // Forwarding renders dView to a bitmap at tap time and hands it to
                                // ForwardSheetFragment under the "bitmap" key.
                                ForwardSheetFragment fragment = ForwardSheetFragment.newBitmapInstance("bitmap", ScreenshotUtil.viewToBitmap(dView));
                                fragment.show(getActivity(UserCardAdapter.this).getSupportFragmentManager(), fragment.getTag());
                            }
                        });

                    }
                });


                // These fields are filled right away, so the dialog shows name, firm and post
                // before the QR image arrives.
                name.setText(dataBean.getUserName());
                firm.setText(dataBean.getOrgName()==null?" - ":dataBean.getOrgName());

                post.setText(postX.equals("")?" - ":postX+" | "+(deptX.equals("")?" - ":deptX));


                dialog.show();
            }
        });


        ShapeableImageView img = helper.findView(R.id.img);
        Glide.with(getContext()).load(dataBean.getAvatar()).into(img);

        // As in the dialog, only a null organisation becomes " - ".
        helper.setText(R.id.firm,dataBean.getOrgName()==null?" - ":dataBean.getOrgName()) ;

        helper.setText(R.id.name,dataBean.getUserName());


        // An empty post shows " - " alone. Otherwise the line is "post | dept", so post "Sales"
        // with dept "" gives "Sales |  - ".
        helper.setText(R.id.post,post.equals("")?" - ":post+" | "+(dept.equals("")?" - ":dept));
        helper.setText(R.id.phone,dataBean.getPhone()==null||dataBean.getPhone().equals("")?" - ":dataBean.getPhone());
        helper.setText(com.minminaya.R.id.add,add.equals("")?" - ":add);
        helper.setText(R.id.email,email.equals("")?" - ":email);

        ShapeableImageView logo = helper.findView(R.id.logo);



    }

    /**
     * Only stores the flag. Rows already on screen keep their more-button state until they are
     * bound again.
     */
    public void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }

    /**
     * Static accessor, called from the nested anonymous classes as
     * getActivity(UserCardAdapter.this).
     */
    public static UserCardActivity getActivity(UserCardAdapter v) {
        return v.activity;
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Per-position view types mean a holder and its listeners are never reused for another
        // row's card.
        return position;
    }

}
