/*
 * Binds business-card rows to a list and lets each row open a QR-code bottom sheet for saving or
 * forwarding the card. convert fills names, contact lines and a shortened post/department label,
 * and shows or hides icons from the item's flags. A tap on iv_more passes the row's fields to the
 * single OnCardActionListener. A tap on iv_img inflates the sheet, then downloads the avatar so it
 * can be set into the QR code. Only after that download returns are the save and forward buttons
 * wired, both working on views made in that tap.
 */
package app.card.adapter;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.card.BusinessCardActivity;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenshotUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.UrltoBitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.forward.ForwardSheetFragment;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import java.util.List;

/**
 * @Description 名片
 */
public class BusinessCardAdapter extends BaseQuickAdapter<BussinessCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host used for the permission pages, RxPermissions and the fragment manager that shows the
     * forward sheet.
     */
    public final BusinessCardActivity activity;
    /**
     * Set to the tapped row's position when iv_more is clicked, then passed to onAction.
     */
    public int position;
    /**
     * Must be set before any iv_more tap, because the click handler calls it without a null check.
     */
    public OnCardActionListener listener;

    public BusinessCardAdapter(List<BussinessCardBean.DataBean> data, BusinessCardActivity activity) {
        super(R.layout.item_business_card, data);
        this.activity = activity;
        // Registers the row's layout view with the base adapter's item-child click mechanism, so a
        // listener set on the adapter receives taps on it.
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, BussinessCardBean.DataBean item) {

        helper.setText(R.id.tv_userName, item.getUserName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // ifDefault equal to 1 shows the default badge; ifOpened equal to 1 hides the lock icon,
        // and any other value shows it.
        if (item.getIfDefault() == 1) {
            helper.getView(R.id.iv_deflat).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_deflat).setVisibility(View.GONE);
        }
        if (item.getIfOpened() == 1) {
            helper.getView(R.id.iv_suo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_suo).setVisibility(View.VISIBLE);
        }
        // Email and address rows are hidden when their text is null or empty, so no blank line is
        // left in the card.
        if (TextUtils.isEmpty(item.getEmail())) {
            helper.getView(R.id.tv_email).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_email).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getAddress())) {
            helper.getView(R.id.tv_addr).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_addr).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_email, item.getEmail());
        helper.setText(R.id.tv_addr, item.getAddress());
        helper.setText(R.id.tv_orgName, item.getOrgName());
        // When post is empty, dept is shown alone, even if it is empty too; when only dept is
        // empty, post is shown alone. Otherwise each part longer than 6 characters is cut to 6
        // plus "...", so "Senior Engineer" with "Sales" becomes "Senior...  |  Sales".
        if (TextUtils.isEmpty(item.getPost())) {
            helper.setText(R.id.tv_post_dept, item.getDept());
        } else if (TextUtils.isEmpty(item.getDept())) {
            helper.setText(R.id.tv_post_dept, item.getPost());
        } else if (TextUtils.isEmpty(item.getPost()) && TextUtils.isEmpty(item.getDept())) {
            helper.setText(R.id.tv_post_dept, "");
        } else {
            String post = item.getPost();
            if (item.getPost().length() > 6) {
                post = item.getPost().substring(0, 6) + "...";
            }

            String dept = item.getDept();
            if (item.getDept().length() > 6) {
                dept = item.getDept().substring(0, 6) + "...";
            }

            helper.setText(R.id.tv_post_dept, post + "  |  " + dept);
        }


        ImageView imageView = helper.findView(R.id.iv_avatar);
        // Glide loads the avatar URL with a circle crop into the row's image view.
        Glide.with(getContext()).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

        ImageView ivMore = helper.findView(R.id.iv_more);
        helper.findView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than when the row is bound, so
                // it follows rows that have moved since binding.
                position = helper.getAdapterPosition();
                // The card id is passed twice, as both id and cardId.
                listener.onAction(position, item.getId(), item.getIfOpened(), item.getAvatar(),item.getUserName(),
                        item.getOrgName(), item.getPost(), item.getDept(),item.getEmail(),
                        item.getAddress(), item.getPhone(), item.getId(), item.getType(),item.getOrgId(), item.getNickName(),
                        item.getUserCenterAvatar());
            }
        });

        RxViewUtil.RxViewOnclick(helper.findView(R.id.iv_img), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // A fresh sheet view and dialog are built on every tap; nothing from an earlier
                // tap is reused.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm, null, false);
                BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                dialog.setContentView(inflate);

                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet); // 获取BottomSheetBehavior

                // The sheet is opened fully expanded rather than at its peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 展开BottomSheet

                TextView name = inflate.findViewById(R.id.name);
                TextView firm = inflate.findViewById(R.id.firm);
                TextView post = inflate.findViewById(R.id.post);
                ShapeableImageView er = inflate.findViewById(R.id.er);

                ImageView saveImg = inflate.findViewById(R.id.save_img);
                ImageView forwardImg = inflate.findViewById(R.id.forword_img);

                name.setText(item.getUserName());
                firm.setText(item.getOrgName() == null ? " " : item.getOrgName());

                // Null post or dept become empty strings before truncation. If post is empty the
                // label is blank whatever dept holds; otherwise it reads post, " | ", then dept,
                // so a post with no dept ends in " | ".
                String post_ = item.getPost() == null ? "" : item.getPost();
                String dept = item.getDept() == null ? "" : item.getDept();

                if (post_.length() > 6) {
                    post_ = post_.substring(0, 6) + "...";
                }

                if (dept.length() > 6) {
                    dept = dept.substring(0, 6) + "...";
                }

                post.setText(post_.equals("") ? "" : post_ + " | " + (dept.equals("") ? "" : dept));

                // Single-element arrays let the download callback reassign these values, since a
                // Java inner class can only capture variables that are effectively final.
                String[] post__ = {post_};
                String[] dept__ = {dept};

                // The QR code is made only after the avatar download returns, because the
                // downloaded bitmap is passed to the encoder along with the text.
                UrltoBitmap.downloadImage(item.getAvatar(), new UrltoBitmap.ImageDownloadListener() {
                    @Override
                    public void onImageDownloaded(Bitmap bitmap) {
                        // The encoded text is CARD_URL with cardId and code both set to the card
                        // id and type=vcard. It is drawn in opaque black at 200dp, converted to
                        // pixels for the screen density.
                        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(ConstantUtil.CARD_URL + "?cardId=" + item.getId() + "&code=" + item.getId()+ "&type=vcard",
                                DisplayUtil.dip2px(getContext(), 200F), 0xFF000000, bitmap);
                        er.setImageBitmap(qrCode);

                        // A second layout is inflated but never shown; it is rendered to a bitmap
                        // when the card is forwarded.
                        View downView = LayoutInflater.from(getContext()).inflate(R.layout.card_ewm_down, null, false);
                        TextView name = downView.findViewById(R.id.name);
                        TextView firm = downView.findViewById(R.id.firm);
                        TextView post = downView.findViewById(R.id.post);
                        ShapeableImageView er = downView.findViewById(R.id.er);

                        er.setImageBitmap(qrCode);
                        name.setText(item.getUserName());
                        firm.setText(item.getOrgName() == null ? "" : item.getOrgName());

                        // Truncating again has no further effect on text that was already cut:
                        // "Senior..." becomes "Senior" plus "...", the same string.
                        if (TextUtils.isEmpty(post__[0])) {
                            post__[0] = "";
                        } else if (post__[0].length() > 6) {
                            post__[0] = post__[0].substring(0, 6) + "...";
                        }

                        if (TextUtils.isEmpty(dept__[0])) {
                            dept__[0] = "";
                        } else if (dept__[0].length() > 6) {
                            dept__[0] = dept__[0].substring(0, 6) + "...";
                        }

                        // The off-screen copy joins post and dept with "|" and no spaces, and
                        // shows whichever one is present when the other is empty.
                        if (TextUtils.isEmpty(post__[0]) && TextUtils.isEmpty(dept__[0])) {
                            post.setText("");
                        } else if (!TextUtils.isEmpty(post__[0]) && TextUtils.isEmpty(dept__[0])) {
                            post.setText(post__[0]);
                        } else if (TextUtils.isEmpty(post__[0]) && !TextUtils.isEmpty(dept__[0])) {
                            post.setText(dept__[0]);
                        } else {
                            post.setText(post__[0] + "|" + dept__[0]);
                        }

                        // The save and forward handlers are attached inside the download callback,
                        // so until the avatar download returns, taps on these buttons do nothing.
                        RxViewUtil.RxViewOnclick(saveImg, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {

                                // With storage permission already granted, the visible sheet
                                // layout is saved to the gallery and a toast confirms it.
                                if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                                    ScreenshotUtil.saveViewToGallery(getContext(), inflate);
                                    ToastUtil.toastLongMessage("已保存到系统相册");
                                } else {
                                    // Without the permission, an explanation page is shown first.
                                    // The system request only runs after its confirm callback, and
                                    // a second denial goes to the permission page without a
                                    // callback.
                                    PermissionPageUtils.jumpPermissionPage(activity, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                        @Override
                                        public void getOk() {

                                            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
                                            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                                                    .subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> {
                                                        if (granted) {
                                                            ScreenshotUtil.saveViewToGallery(getContext(), inflate);
                                                            ToastUtil.toastLongMessage("已保存到系统相册");
                                                        } else {
                                                            PermissionPageUtils.jumpPermissionPage(activity, "存储", "用于存储图片");
                                                        }
                                                    });
                                        }
                                    });
                                }


                            }
                        });

                        RxViewUtil.RxViewOnclick(forwardImg, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                // The dialog is dismissed before the forward sheet opens, and the
                                // hidden layout is turned into the shared bitmap.
                                dialog.dismiss();
                                ForwardSheetFragment fragment = ForwardSheetFragment.newBitmapInstance("bitmap", ScreenshotUtil.viewToBitmap(downView));
                                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                            }
                        });

                    }
                });

                // The labels are set again before showing. Here firm falls back to an empty
                // string, not the single space used above, so this is the value on screen.
                name.setText(item.getUserName());
                firm.setText(item.getOrgName() == null ? "" : item.getOrgName());
                post.setText(post_.equals("") ? "" : post_ + " | " + (dept.equals("") ? "" : dept));

                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // The dialog is shown right away, before the avatar download has finished.
                dialog.show();

            }
        });

    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Arguments come from the bound item in this order; id and cardId always carry the same value.
     */
    public interface OnCardActionListener {
        void onAction(int position, String id, int ifOpened, String avatar, String userName, String orgName,
                      String post, String dept, String email, String address,
                      String phone, String cardId, String type, String orgId, String nickName, String iconUrl);
    }

    /**
     * The adapter position is used as the view type, so RecyclerView keeps a separate holder pool
     * for each position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Same call as OnCardActionListener.onAction, under the menu's names.
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position, String id, int ifOpened, String avatar, String userName, String orgName,
                         String post, String dept, String email, String address,
                         String phone, String cardId, String type, String orgId, String nickName, String iconUrl);
    }

    /**
     * The iv_more tap is reported to this listener; replaces a listener set with setListener.
     */
    public void setOnMenuClickListener(final OnMenuClickListener menuListener) {
        // The menu listener is wrapped as an OnCardActionListener, and every argument is forwarded
        // unchanged in the same order.
        setListener(new OnCardActionListener() {
            @Override
            public void onAction(int position, String id, int ifOpened, String avatar, String userName, String orgName,
                                 String post, String dept, String email, String address,
                                 String phone, String cardId, String type, String orgId, String nickName, String iconUrl) {
                menuListener.onMenuClick(position, id, ifOpened, avatar, userName, orgName, post, dept, email, address,
                        phone, cardId, type, orgId, nickName, iconUrl);
            }
        });
    }
}
