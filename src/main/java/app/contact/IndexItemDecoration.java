/*
 * Draws grouped section headers for a RecyclerView of cardholder entries, grouped by each entry's
 * getIndex value. getItemOffsets reserves headerHeight px above every item that starts a group.
 * onDraw paints a divider under each visible child and a header into that reserved gap. onDrawOver
 * paints one sticky header for the first visible item on top of the list. items must hold the same
 * entries in the same order as the adapter, because all three methods index it with layout
 * positions.
 */
package app.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

import java.util.List;

public class IndexItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint dividerPaint;
    public Paint headerBackgroundPaint;
    public Paint headerTextPaint;
    /**
     * Header height in px, converted from 38dp. The same value is the top offset reserved in
     * getItemOffsets, so drawn headers fit the gaps exactly.
     */
    public int headerHeight;

    public List<AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean> items;
    public Context context;

    public IndexItemDecoration(List<AiCardJiaBean.DataBean.CardholdersBean.CardholderListBean> data, Context context) {
        items = data;
        this.context = context;
        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setColor(this.context.getResources().getColor(R.color.card_itme));
        headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setColor(this.context.getResources().getColor(R.color.member_item_txt));
        headerTextPaint.setTextSize(ScreenUtils.dp2px(this.context, 13f));
        headerHeight = ScreenUtils.dp2px(this.context, 38f);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.GRAY);

    }


    //头部索引偏移高度
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getLayoutManager().getPosition(view);

        if (position == 0) {//第一个必须有
            outRect.set(0, headerHeight, 0, 0);
        } else {//其他根据当前跟上一个是否一样
            String currentIndex = items.get(position).getIndex();
            String preIndex = items.get(position - 1).getIndex();
            // A group starts where the index differs from the previous entry's. TextUtils.equals
            // treats two null indexes as equal, so consecutive null entries share one header.
            if (!TextUtils.equals(currentIndex, preIndex)) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                //偏移（0，0，0，0）减少item之间的分割线
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    //遍历每个逻辑的View
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);


        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            final int adapterPosition = parent.getLayoutManager().getPosition(view);
            float dividerTop = view.getBottom();
            float dividerLeft = 0;
            float dividerBottom = view.getBottom();
            float dividerRight = parent.getRight();
            c.drawLine(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);


            //与上一个索引相同则不绘制头部
            if (adapterPosition != 0 && TextUtils.equals(items.get(adapterPosition).getIndex(), items.get(adapterPosition - 1).getIndex())) {

                continue;
            }

            //绘制头部索引书
            float left = 0;
            // The rectangle fills the gap getItemOffsets left above this child, from view.getTop()
            // - headerHeight down to view.getTop().
            float top = view.getTop() - headerHeight;
            float right = parent.getRight();
            float bottom = view.getTop();
            c.drawRect(left, top, right, bottom, headerBackgroundPaint);

            //绘制索引字母
            String indexValue = String.valueOf(items.get(adapterPosition).getIndex());
            Rect targetRect = new Rect();
            // Only the first character is measured, and its height is used to center the text
            // vertically.
            headerTextPaint.getTextBounds(indexValue, 0, 1, targetRect);

            float x = ScreenUtils.dp2px(context, 20f);
            // The baseline sits headerHeight/2 - textHeight/2 above the child's top, using integer
            // division. With headerHeight 100 and a text height of 30, that gives 50 - 15 = 35 px
            // above the top.
            c.drawText(indexValue, x, view.getTop() - (headerHeight / 2 - targetRect.height() / 2), headerTextPaint);

        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The cast requires a LinearLayoutManager or a subclass. The first visible position
        // decides which group label the sticky header shows.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(firstPosition);

        if (viewHolder == null) {
            return;
        }

        boolean translated = false;
        final View itemView = viewHolder.itemView;

        //获取当前的索引
        final String currentIndex = items.get(firstPosition).getIndex();
        //下一个item的索引有变化时,头部随当前item上移
        int nextPosition = firstPosition + 1;
        // Push-up case: the next item opens a new group, and the first item's bottom (top +
        // height) lies above headerHeight. Example: top -60, height 120 and headerHeight 100 give
        // a bottom of 60. The canvas then shifts by 60 - 100 = -40, so the header slides 40 px up
        // as the next group's header approaches.
        if (nextPosition < items.size() && currentIndex != null
                && !currentIndex.equals(items.get(nextPosition).getIndex())
                && itemView.getHeight() + itemView.getTop() < headerHeight) {
            // save is matched by the restore at the end, which runs only when translated is true,
            // so the shift does not carry into later drawing on this canvas.
            c.save();
            translated = true;
            c.translate(0, itemView.getHeight() + itemView.getTop() - headerHeight);
        }

        //绘制头部索引块
        float left = parent.getPaddingLeft();
        float top = parent.getPaddingTop();
        float right = parent.getRight() - parent.getPaddingRight();
        float bottom = parent.getPaddingTop() + headerHeight;
        c.drawRect(left, top, right, bottom, headerBackgroundPaint);

        //绘制头部文字
        final String indexValue = String.valueOf(items.get(firstPosition).getIndex());
        Rect targetRect = new Rect();
        // Unlike onDraw, the whole string is measured here.
        headerTextPaint.getTextBounds(indexValue, 0, indexValue.length(), targetRect);
        float x = ScreenUtils.dp2px(context, 20f);
        c.drawText(indexValue, x, bottom - (headerHeight / 2 - targetRect.height() / 2), headerTextPaint);

        if (translated) {
            c.restore();
        }
    }


}
