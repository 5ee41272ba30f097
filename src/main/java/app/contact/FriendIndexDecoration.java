/*
 * Draws section headers for a RecyclerView of friends grouped by their acronym. getItemOffsets
 * reserves headerHeight above the first item and above each item whose acronym differs from the
 * item before it. onDraw fills that gap with a background and the acronym, and draws a gray line
 * under every child. onDrawOver paints a sticky header for the first visible item and pushes it up
 * when the next item starts a new section. Positions index items directly, so the list must match
 * the adapter's order and size, and the layout manager must be a LinearLayoutManager.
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
import com.tencent.qcloud.tuicore.bean.MyFriendBean;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

import java.util.List;

public class FriendIndexDecoration extends RecyclerView.ItemDecoration {
    public List<MyFriendBean.DataBeanX.DataBean> items;
    public Context context;
    public Paint textPaint;
    public Paint backgroundPaint;
    public int headerHeight;
    public final Paint dividerPaint;

    public FriendIndexDecoration(List<MyFriendBean.DataBeanX.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        // 背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(this.context.getResources().getColor(R.color.white));
        // 文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.context.getResources().getColor(R.color.member_item_txt));
        textPaint.setTextSize(ScreenUtils.dpToPx(this.context, 13));
        // headerHeight is 38dp in pixels and is the height of every header, inline or sticky.
        headerHeight = ScreenUtils.dpToPx(this.context, 38);
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.GRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This position is used as an index into items, so items must stay in step with the
        // adapter.
        int position = parent.getLayoutManager().getPosition(view);
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            // TextUtils.equals treats two null acronyms as equal, so consecutive null entries
            // share one header.
            if (!TextUtils.equals(items.get(position).getAcronym(), items.get(position - 1).getAcronym())) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getLayoutManager().getPosition(view);
            // 绘制底部分割线
            c.drawLine(0, view.getBottom(), parent.getRight(), view.getBottom(), dividerPaint);
            if (position == 0 || !TextUtils.equals(items.get(position).getAcronym(), items.get(position - 1).getAcronym())) {
                // 绘制文本区域背景
                c.drawRect(0, view.getTop() - headerHeight, parent.getRight(), view.getTop(), backgroundPaint);
                // 绘制文本
                String headerText = String.valueOf(items.get(position).getAcronym());
                Rect textBounds = new Rect();
                // Only the first character is measured, and its height is used to center the text
                // vertically.
                textPaint.getTextBounds(headerText, 0, 1, textBounds);
                // The baseline sits half a header minus half the text height above the view. For
                // example, with headerHeight 114 and a text height of 30, it is view.getTop() -
                // (57 - 15) = view.getTop() - 42, using integer division.
                c.drawText(headerText, ScreenUtils.dpToPx(context, 20), view.getTop() - (headerHeight / 2 - textBounds.height() / 2), textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // 固定在顶部的悬浮布局
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder childViewHolder = parent.findViewHolderForAdapterPosition(pos);
        // With no holder for that position, for example during layout or with no visible item, no
        // sticky header is drawn.
        if (childViewHolder == null) {
            return;
        }
        View child = childViewHolder.itemView;
        // 判断如果是和下一个Item不同的，进行动画处理
        boolean flag = false;
        String acronym = items.get(pos).getAcronym();
        // The push-up case needs a following item with a different acronym and a first child whose
        // bottom edge (top plus height) is above headerHeight.
        if ((pos + 1) < items.size() && acronym != null && (!acronym.equals(items.get(pos + 1).getAcronym()))
                && child.getHeight() + child.getTop() < headerHeight) {
            flag = true;
            c.save();
            // The shift equals the child's bottom minus headerHeight. For example, a top of -60
            // and a height of 150 give a bottom of 90, and with headerHeight 114 the header moves
            // up 24 pixels.
            c.translate(0, child.getHeight() + child.getTop() - headerHeight);
        }
        // 绘制文本区域背景
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, backgroundPaint);
        // 绘制文本
        String sourceText = String.valueOf(items.get(pos).getAcronym());
        Rect textBounds = new Rect();
        textPaint.getTextBounds(sourceText, 0, sourceText.length(), textBounds);
        c.drawText(sourceText, ScreenUtils.dpToPx(context, 20), parent.getPaddingTop() + headerHeight / 2 + textBounds.height() / 2, textPaint);
        // save and restore bracket the translation so it affects only this header.
        if (flag) {
            c.restore();
        }
    }
}
