/*
 * Lists contracts in a RecyclerView and lets the host react to taps on each row.
 * onCreateViewHolder inflates contract_layout and the holder caches its views. onBindViewHolder
 * writes product, buyer, seller, contract number and creation time, then uses getStatus to pick
 * the status icon and which action buttons show. Every bind also attaches click handlers that pass
 * the view and the bound position to one of five listener interfaces, which the host supplies
 * through the setters. Each listener has to be set before its view can be tapped, since the
 * handlers call it without a null check.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;

import java.util.List;

public class ContractManageAdapter extends RecyclerView.Adapter<ContractManageAdapter.ContractManageHolder> {

    public Context context;
    /**
     * getItemCount reads its size directly, so the list must not be null.
     */
    public List<ContractManageBean.DataBean.RecordsBean> records;

    /**
     * Takes the list first and the context second, the reverse of the other adapters in this
     * package.
     */
    public ContractManageAdapter(List<ContractManageBean.DataBean.RecordsBean> records, Context context) {
        this.records = records;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ContractManageHolder holder, final int position) {

        if (records != null) {
            // A null record skips all text and visibility updates, leaving whatever the recycled
            // holder showed, but the click handlers below are still attached.
            final ContractManageBean.DataBean.RecordsBean recordsBean = records.get(position);

            if (recordsBean != null) {
                holder.titleText.setText(recordsBean.getProductName());

                String buyerName = recordsBean.getBuyerName();
                String sellerName = recordsBean.getSellerName();
                String contractNumber = recordsBean.getContractNumber();
                String createTime = recordsBean.getCreateTime();
                final String statusName = recordsBean.getStatusName();
                final int status = recordsBean.getStatus();

                // Status 1 shows the effective icon with pendingButton, previewButtonOne and
                // formalButton. Status 2 shows the take icon with only previewButtonTwo, and
                // status 3 shows the cancel icon with only reapplyButton. Any other value changes
                // no visibility or icon, so the recycled holder's previous state stays.
                if (status == 1) {

                    holder.pendingImage.setVisibility(View.VISIBLE);
                    holder.pendingLayout.setVisibility(View.VISIBLE);
                    holder.pendingImage.setImageResource(R.drawable.icon_effective);
                    holder.pendingButton.setVisibility(View.VISIBLE);
                    holder.previewButtonOne.setVisibility(View.VISIBLE);
                    holder.formalButton.setVisibility(View.VISIBLE);
                    holder.previewButtonTwo.setVisibility(View.GONE);
                    holder.reapplyButton.setVisibility(View.GONE);

                } else if (status == 2) {
                    holder.pendingLayout.setVisibility(View.VISIBLE);
                    holder.pendingImage.setVisibility(View.VISIBLE);
                    holder.pendingImage.setImageResource(R.drawable.icon_take);
                    holder.pendingButton.setVisibility(View.GONE);
                    holder.previewButtonOne.setVisibility(View.GONE);
                    holder.formalButton.setVisibility(View.GONE);
                    holder.previewButtonTwo.setVisibility(View.VISIBLE);
                    holder.reapplyButton.setVisibility(View.GONE);


                } else if (status == 3) {
                    holder.pendingLayout.setVisibility(View.VISIBLE);
                    holder.pendingImage.setVisibility(View.VISIBLE);
                    holder.pendingImage.setImageResource(R.drawable.icon_cancel);
                    holder.pendingButton.setVisibility(View.GONE);
                    holder.previewButtonOne.setVisibility(View.GONE);
                    holder.formalButton.setVisibility(View.GONE);
                    holder.previewButtonTwo.setVisibility(View.GONE);
                    holder.reapplyButton.setVisibility(View.VISIBLE);

                }

                // Written after the status branch for every status; a null name shows as empty
                // text.
                holder.nameText.setText(buyerName);
                holder.yNameText.setText(sellerName);
                holder.contractNumberText.setText(contractNumber);
                holder.createTimeText.setText(createTime);
            }
        }

        // Handlers are replaced on every bind, so each holder's buttons report the position it was
        // last bound to; that position is captured at bind time, not read at click time.
        holder.formalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formListener.onClick4(v, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemListener.onClick3(v, position);
            }
        });

        holder.pendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                primaryListener.onClick2(v, position);
            }
        });

        // previewButtonOne, previewButton and previewButtonTwo all report to previewListener, so
        // the host can tell them apart only by the view passed in.
        holder.previewButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewListener.onClick5(v, position);
            }
        });
        // previewButton gets a handler, but the status branch does not set its visibility, so it
        // keeps the layout's default.
        holder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewListener.onClick5(v, position);
            }
        });
        holder.previewButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewListener.onClick5(v, position);
            }
        });

        holder.reapplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reapplyListener.onClick6(v, position);
            }
        });

    }

    /**
     * Looks up each view of contract_layout once per inflated row; onBindViewHolder then only
     * toggles and fills them.
     */
    public class ContractManageHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout previewLayout;
        public final TextView titleText;
        public final TextView contractNumberText;
        public final TextView createTimeText;
        public  TextView yNameText;
        public  Button pendingButton;
        public final ImageView pendingImage;
        public final LinearLayout pendingLayout;
        public final ImageView successImage;
        public RelativeLayout voidLayout;
        public ImageView voidImage;
        public ImageView statusImage;
        public Button previewButton;
        public  Button previewButtonOne;
        public Button previewButtonTwo;
        public Button formalButton;
        public Button reapplyButton;
        public  TextView nameText;

        public ContractManageHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.text_biaoti);
            formalButton = itemView.findViewById(R.id.but_formal);
            nameText = itemView.findViewById(R.id.text_name);
            yNameText =itemView.findViewById(R.id.text_y_name);
            contractNumberText = itemView.findViewById(R.id.tex_hetong);
            createTimeText = itemView.findViewById(R.id.text_create);
            pendingImage = itemView.findViewById(R.id.image_dai);
            successImage = itemView.findViewById(R.id.image_sheng);
            voidImage = itemView.findViewById(R.id.image_fei);
            pendingLayout = itemView.findViewById(R.id.lin_dai);
            voidLayout = itemView.findViewById(R.id.re_fei);
            previewLayout = itemView.findViewById(R.id.re_yulan);
            statusImage = itemView.findViewById(R.id.image_f1);
            pendingButton = itemView.findViewById(R.id.but_oon);
            previewButton = itemView.findViewById(R.id.btn_preview);
            previewButtonOne = itemView.findViewById(R.id.btn_preview1);
            previewButtonTwo = itemView.findViewById(R.id.btn_preview2);
            reapplyButton = itemView.findViewById(R.id.btn_reapply);


        }
    }

    /**
     * Each field is null until its setter runs, and the click handlers call them directly.
     */
    public ItemClickListener itemListener;
    public PrimaryClickListener primaryListener;
    public FormClickListener formListener;
    public PreviewClickListener previewListener;
    public ReapplyClickListener reapplyListener;

    /**
     * Setters only store the listener; rows already bound use it on their next tap, because the
     * handlers read these fields at click time.
     */
    public void setPrimaryListener(PrimaryClickListener primaryListener) {
        this.primaryListener = primaryListener;
    }

    public void setItemListener(ItemClickListener itemListener) {

        this.itemListener = itemListener;
    }

    public void setFormListener(FormClickListener formListener) {
        this.formListener = formListener;
    }

    public void setPreviewListener(PreviewClickListener previewListener) {

        this.previewListener = previewListener;
    }

    public void setReapplyListener(ReapplyClickListener reapplyListener) {
        this.reapplyListener = reapplyListener;
    }

    /**
     * Receives taps on formalButton with the bound position.
     */
    public interface FormClickListener {
        public void onClick4(View v, int position);
    }

    /**
     * Receives taps anywhere on the row itself.
     */
    public interface ItemClickListener {
        public void onClick3(View v, int position);
    }

    /**
     * Receives taps on pendingButton, which shows only for status 1.
     */
    public interface PrimaryClickListener {
        public void onClick2(View v, int position);
    }

    /**
     * Receives taps from all three preview buttons.
     */
    public interface PreviewClickListener {
        public void onClick5(View v, int position);
    }

    /**
     * Receives taps on reapplyButton, which shows only for status 3.
     */
    public interface ReapplyClickListener {
        public void onClick6(View v, int position);
    }

    @Override
    public ContractManageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates contract_layout without attaching it; RecyclerView adds the row to parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_layout, parent, false);
        return new ContractManageHolder(view);

    }
}
