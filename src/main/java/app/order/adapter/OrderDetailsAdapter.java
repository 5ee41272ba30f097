/*
 * Renders a mixed list of order-detail rows, choosing a layout and holder for each row from the
 * item's own view type. getItemViewType returns each item's getViewType, onCreateViewHolder maps
 * 1, 2 and 3 to the product, title and function holders, and onBindViewHolder calls that holder's
 * bind. Each bind casts the item to the bean subtype that matches its layout. Items must be given
 * through setItems before the list is shown, because the count and type lookups read orderItems
 * directly.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsAdapter extends  RecyclerView.Adapter<OrderDetailsAdapter.DetailsViewHolder>{
    public List<OrderDetailsBean.ViewType> orderItems; // 使用订单列表进行数据绑定
    public LayoutInflater inflater;

    @Override
    public OrderDetailsAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The inflater is created from the first parent's context and reused for every later row.
         if(inflater==null){
             inflater = LayoutInflater.from(parent.getContext());
         }
         DetailsViewHolder viewHolder = null;
        switch (viewType){
            case 1:
                View root = inflater.inflate(R.layout.item_order_details,parent,false);
                viewHolder = new ProductViewHolder(root); // 创建ProductViewHolder实例
                break;
            case 2:
                View inflate = inflater.inflate(R.layout.item_order_details_title, parent, false);
                viewHolder = new TitleViewHolder(inflate); // 创建TitleViewHolder实例
                break;
            case 3:
                View faction = inflater.inflate(R.layout.item_order_product, parent, false);
                viewHolder = new FunctionViewHolder(faction); // 创建FunctionViewHolder实例
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDetailsAdapter.DetailsViewHolder holder, int position) {
        //绑定数据
        OrderDetailsBean.ViewType orderItem = orderItems.get(position);
        holder.bind(orderItem);
    }
    /**
     * Keeps the caller's list reference without copying it, then redraws every row because no
     * finer change notice is sent.
     */
    public void setItems(List<OrderDetailsBean.ViewType> items) {
        orderItems = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder{
        public DetailsViewHolder(View view) {
            super(view);
        }

        /**
         * Looks the view up on each call, so the id must be in this row's layout and name a
         * TextView.
         */
        public void setViewText(int viewId,String text){
            TextView view = itemView.findViewById(viewId);
            view.setText(text);
        }

        /**
         * Default bind does nothing; TitleViewHolder keeps this, so title rows stay as inflated.
         */
        public void bind(OrderDetailsBean.ViewType item){}
    }
    @Override
    public int getItemViewType(int position) {
        return orderItems.get(position).getViewType(); // 返回视图类型
    }
    public class ProductViewHolder extends DetailsViewHolder{
        public ProductViewHolder(View view) {
            super(view);
        }
        @Override
        public void bind(OrderDetailsBean.ViewType item) {
            // This cast holds because this holder is only created for view type 1.
            OrderDetailsBean.ProductItemList productItem = (OrderDetailsBean.ProductItemList) item;
            setViewText(R.id.price,productItem.getPrice());
            // The empty-string concatenation turns the account number into text, and the duration
            // gets a year suffix, so 3 becomes "3年".
            setViewText(R.id.accountNumber,productItem.getAccountNumber()+"");
            setViewText(R.id.year,productItem.getBuyDuration()+"年");
            setViewText(R.id.regionNames,productItem.getRegionNames());
        }
    }

    public class TitleViewHolder extends DetailsViewHolder{
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    public class  FunctionViewHolder extends DetailsViewHolder{

        public FunctionViewHolder(View view) {
            super(view);
        }
        @Override
        public void bind(OrderDetailsBean.ViewType item){
            OrderDetailsBean.FunctionItemList functionItem = (OrderDetailsBean.FunctionItemList) item;
            //判断是否由括号
            int openParenIndex = functionItem.getTitle().indexOf("(");
            int closeParenIndex = functionItem.getTitle().indexOf(")");
            if (openParenIndex != -1 && closeParenIndex != -1) {
                // The end index is closeParenIndex + 1 so that the closing bracket is kept. The
                // replace below removes every occurrence of this text, not only the first one.
                String bracketPart = functionItem.getTitle().substring(openParenIndex, closeParenIndex + 1);
                // 在括号中的内容显示在center中
                setViewText(R.id.center,bracketPart);
                // 删除括号和括号中的内容
                String leftContent = functionItem.getTitle().replace(bracketPart, "");
                //在括号外的内容显示在left中
                setViewText(R.id.left,leftContent+"：");
            }else{
                // Center is cleared explicitly because a recycled holder may still show a previous
                // row's bracket text.
                setViewText(R.id.center,"");
                setViewText(R.id.left,functionItem.getTitle()+"：");
            }
            //功能描述内容显示在right中
            setViewText(R.id.right,functionItem.getContent());
        }
    }

}
