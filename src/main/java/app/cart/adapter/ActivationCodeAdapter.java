/*
 * Shows activation-code records as cards in a RecyclerView, one card per record. Each bind formats
 * the purchase amount with a unit suffix, encodes a QR code for a link carrying the code, and
 * switches the card between a valid look and a failed look from the record's isFailure flag, where
 * 0 means valid and 1 means failed. On a valid card, taps copy the code or open the QR code
 * enlarged in a dialog; on a failed card, a card tap goes to the ItemClickListener instead. The
 * detail button always goes to that listener, with the position captured at bind time.
 */
package app.cart.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ActivtionBean;
import com.tencent.qcloud.tuicore.slide.DisplayUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public class ActivationCodeAdapter extends RecyclerView.Adapter<ActivationCodeAdapter.ActivationViewHolder> {

    /**
     * Backing list; the constructor keeps the caller's reference and getItemCount and
     * onBindViewHolder read it directly, so edits to that list appear only after the adapter is
     * notified.
     */
    private List<ActivtionBean.DataBean.RecordsBean> records;
    private Context context;
    /**
     * Image view inside the most recently opened enlarge dialog, reassigned on every tap; it is
     * not the holder's qrImage.
     */
    private ImageView qrImage;

    public ActivationCodeAdapter(Context context, List<ActivtionBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Returns a BitmapDrawable's own bitmap unchanged; any other drawable is painted onto a new
     * ARGB_8888 bitmap of its intrinsic size. Bitmap.createBitmap needs both sizes above zero, so
     * a drawable that reports no intrinsic size (-1) makes it throw.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without these bounds the drawable would draw into its previous bounds, which start
        // empty, leaving the bitmap blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Fills one card from records.get(position) and replaces every click listener, because a
     * recycled holder still carries those of the row it showed before. The listeners capture this
     * bind's position, AccountCode, isFailure and QR bitmap, so they act on the record that was
     * shown when bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ActivationViewHolder holder, final int position) {

        //激活码
        final String AccountCode = records.get(position).getAccountCode();
        //购买年份
        int purchaseYear = 0;
        //购买账号数
        int purchaseAccountNum = records.get(position).getPurchaseAccountNum();
        //剩余账号数量
        int surplusAccountNum = records.get(position).getSurplusAccountNum();
        //产品名称
        String serviceName = records.get(position).getServiceName();
        //产品单位
        String durationUnit = records.get(position).getDurationUnit();
        // Unit codes "1" to "7" append the second, minute, hour, day, week, month or year suffix
        // to getPurchaseYear(), e.g. 3 with code "6" shows "3月". A null code falls back to the
        // year suffix; a non-null code outside "1" to "7" sets no text, so the view keeps whatever
        // it showed before.
        if (durationUnit != null) {
            switch (durationUnit) {
                case "1":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "秒");
                    break;
                case "2":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "分");
                    break;
                case "3":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "时");
                    break;
                case "4":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "天");
                    break;
                case "5":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "周");
                    break;
                case "6":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "月");
                    break;
                case "7":
                    holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "年");
                    break;
            }
        } else {
            holder.purchaseText.setText(String.valueOf(records.get(position).getPurchaseYear()) + "年");
        }
        //购买年限
        purchaseYear = records.get(position).getPurchaseYear();
        //支付时间
        String startTime = records.get(position).getStartTime();
        //订单号
        String orderId = records.get(position).getOrderId();
        //订单是否失效
        final int isFailure = records.get(position).getIsFailure();


        //二维码内容地址
        String erweimaAddress = ConstantUtil.ERWEIMA_URL + "?&code=" + AccountCode + "&type=cdkey";
        //二维码的颜色
        int color = context.getResources().getColor(R.color.black);
        // The QR color follows the flag: black for 0, the dialog_line_bg color for 1, and black
        // for any other value, as set just above.
        if (isFailure == 0) {

            color = context.getResources().getColor(R.color.black);

        } else if (isFailure == 1) {
            color = context.getResources().getColor(R.color.dialog_line_bg);
        }
        // Encodes the link at a size of 200dp converted to pixels, in the chosen color, with the
        // logos drawable turned into a bitmap by drawableToBitmap. The result is shown on the card
        // and reused by the enlarge dialog, so encoding runs once per bind, not per tap.
        final Bitmap logoBitmap = QRCodeEncoder.syncEncodeQRCode(erweimaAddress, DisplayUtil.dip2px(context, 200.0F), color, drawableToBitmap(context.getResources().getDrawable(R.drawable.logos)));
        //获取二维码
        holder.qrImage.setImageBitmap(logoBitmap);
        /***************************以下数据为UI展示**********************************************/
        //激活码
        holder.activateText.setText("激活码：" + AccountCode);
        //可激活次数
        String activeCount = "可激活" + purchaseAccountNum + "次/剩余" + surplusAccountNum + "次";
        //订单号
        holder.orderText.setText(orderId);
        //产品名称
        holder.productName.setText(serviceName);
        //支付时间
        holder.payText.setText(startTime);


        //订单是否失效
        if (isFailure == 0) {
            // Valid record: copy icon shown, failure overlay and mark hidden, details fully
            // opaque. Both branches set the same four views and surplusText, since a recycled
            // holder may still show the other state.
            holder.copyIcon.setVisibility(View.VISIBLE);
            holder.scmemaLayout.setVisibility(View.GONE);
            holder.failImage.setVisibility(View.GONE);
            holder.productDetailLayout.setAlpha(1f);

            // Colors only the remaining-count digits. length1 is those digits plus the trailing
            // "次", and the span stops one character before the end: with purchaseAccountNum 5 and
            // surplusAccountNum 3, activeCount is "可激活5次/剩余3次" of length 10, length1 is 2, and the
            // span covers index 8 to 9, which is the "3".
            int length1 = String.valueOf(surplusAccountNum).length() + 1;
            SpannableString ss = new SpannableString(activeCount);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")), activeCount.length() - length1, activeCount.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.surplusText.setText(ss);

        } else if (isFailure == 1) {
            // Failed record: overlay and failure mark shown, copy icon hidden, details dimmed to
            // 60% opacity, and the count line shown without the colored span.
            holder.copyIcon.setVisibility(View.GONE);
            holder.scmemaLayout.setVisibility(View.VISIBLE);
            holder.failImage.setVisibility(View.VISIBLE);
            holder.productDetailLayout.setAlpha(0.6f);
            holder.surplusText.setText(activeCount);
        }

        //放大二维码的大小
        holder.qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid code opens a new dialog on each tap, showing the bitmap from this bind
                // in popup_layout over a transparent window background so only the layout's own
                // background shows.
                if (isFailure == 0) {
                    holder.scmemaLayout.setVisibility(View.GONE);
                    holder.failImage.setVisibility(View.GONE);
                    View view = LayoutInflater.from(context)
                            .inflate(R.layout.popup_layout, null, false);
                    qrImage = view.findViewById(R.id.iamge_erweima);
                    qrImage.setImageBitmap(logoBitmap);

                    AlertDialog create = new AlertDialog.Builder(context).create();
                    create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create.setView(view);
                    create.show();
                } else if (isFailure == 1) {
                    // A failed code is not enlarged; the overlay is shown again and a short toast
                    // says the QR code has expired.
                    holder.scmemaLayout.setVisibility(View.VISIBLE);
                    holder.failImage.setVisibility(View.VISIBLE);
                    ToastUtil.toastShortMessage("二维码失效");
                }
            }
        });


        //设置默认最多显示2行
        holder.productName.setMaxLines(2);
        //进行省略的最后一行尾部文本格式的设定
        holder.productName.setEllipsize(TextUtils.TruncateAt.END);

        //列表item的事件
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card tap copies the code only for a valid record; any other flag value, not
                // just 1, sends the tap to itemClickListener with the bound position.
                if (isFailure == 0) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", AccountCode);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.toastShortMessage("复制成功");
                } else {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // Unlike the card tap, the detail button goes to itemClickListener whatever the flag is.
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

        holder.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //复制激活码
        holder.copyIcon.setOnClickListener(new View.OnClickListener() {
            // Copies the code exactly as a card tap on a valid record does; the bind shows this
            // icon only for valid records.
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", AccountCode);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.toastShortMessage("复制成功");
            }
        });
    }


    @NonNull
    @Override
    public ActivationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates activation_layout with the parent so its layout params apply, but with
        // attachToRoot false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activation_layout, parent, false);
        return new ActivationViewHolder(view);
    }


    //自定义ViewHolder
    public class ActivationViewHolder extends RecyclerView.ViewHolder {

        //产品名称
        private final TextView productName;
        //de知详情(整个布局，最外层的布局)
        private final LinearLayout detailLayout;
        //代理链二维码Iamge
        private final ImageView qrImage;
        //激活码
        private final TextView activateText;
        //复制图标
        private ImageView copyIcon;
        //订单号
        private final TextView orderText;
        //购买年份
        private final TextView purchaseText;
        //支付时间
        private final TextView payText;
        //剩余次数
        private final TextView surplusText;
        //二维码失效的布局
        private final View scmemaLayout;
        //二维码失效的图标
        private final ImageView failImage;
        //查看详情结果
        private TextView detailButton;
        //失效时变为半透明的产品详情布局
        private LinearLayout productDetailLayout;

        /**
         * Looks up every child view once per holder, so each bind only sets values on these cached
         * references.
         */
        public ActivationViewHolder(@NonNull View itemView) {
            super(itemView);
            //产品名称
            productName = itemView.findViewById(R.id.text_product);
            //de知详情(整个布局，最外层的布局)
            detailLayout = itemView.findViewById(R.id.text_detail);
            //代理链二维码Iamge
            qrImage = itemView.findViewById(R.id.image_dai);
            //激活码
            activateText = itemView.findViewById(R.id.text_jihuo);
            //复制图标
            copyIcon = itemView.findViewById(R.id.item_iv_copy);
            //订单号
            orderText = itemView.findViewById(R.id.text_dingdan);
            //购买年份
            purchaseText = itemView.findViewById(R.id.tex_goumai);
            //支付时间
            payText = itemView.findViewById(R.id.text_zhifu);
            //剩余次数
            surplusText = itemView.findViewById(R.id.text_shengyu);
            //二维码失效的布局
            scmemaLayout = itemView.findViewById(R.id.scmema_layout);
            //二维码失效的图标
            failImage = itemView.findViewById(R.id.imag_fei);

            //查看详情
            detailButton = itemView.findViewById(R.id.detail_btn);
            //失效时变为半透明的产品详情布局
            productDetailLayout = itemView.findViewById(R.id.product_detail_layout);


        }
    }


    //自定义的条目监听
    public interface ItemClickListener {
        /**
         * Receives the clicked view and the adapter position captured when the row was last bound.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Null until setItemClickListener is called; the click handlers read this field when clicked,
     * not when bound, so a listener set later still takes effect.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
