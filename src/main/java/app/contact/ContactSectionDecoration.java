/*
 * Draws alphabetical section headers for a contact list held in a RecyclerView. getItemOffsets
 * leaves headerHeight pixels of space above each item whose acronym differs from the item before
 * it, and above position 0. onDraw paints the header background and letter into that space, and a
 * gray line under every child. onDrawOver paints a sticky header at the top for the first visible
 * item and pushes it up as the next group arrives. All three methods index the shared users list
 * by position, so the list must match the adapter's contents and order.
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
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;

import com.tencent.qcloud.tuicore.util.ScreenUtils;

import java.util.List;

public class ContactSectionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be sorted so that each acronym forms one unbroken run, because a group start is found
     * only by comparing an item with its neighbour.
     */
    public List<UserListByOrgBean.DataBeanX.DataBean> users;
    public Paint headerBackgroundPaint;
    public Paint headerTextPaint;
    public int headerHeight;
    public final Paint dividerPaint;

    public Context context;

    public ContactSectionDecoration(List<UserListByOrgBean.DataBeanX.DataBean> users, Context ctx) {
        super();
        this.users = users;
        this.context = ctx;
        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        headerBackgroundPaint.setColor(context.getResources().getColor(R.color.white));
        headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setColor(context.getResources().getColor(R.color.member_item_txt));
        headerTextPaint.setTextSize(ScreenUtils.dpToPx(context, 13.0F));

        // Reserved space, sticky-header band and text centering all use this one pixel value, so
        // they stay in step when it changes.
        headerHeight = ScreenUtils.dpToPx(context, 38.0F);


        dividerPaint = new Paint();
        dividerPaint.setColor(Color.GRAY);
    }

    /**
     * 需要设置每一个item所在位置偏移量，如果该item是每一组的第一项，则预留空间
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The header test here must match the one in onDraw, or headers would be drawn over item
        // content or leave empty gaps.
        int position = parent.getLayoutManager().getPosition(view);
        if (position == 0) {
            //预留头部空间
            outRect.set(0, headerHeight, 0, 0);
        } else if (!TextUtils.equals(users.get(position).getAcronym(), users.get(position - 1).getAcronym())) {
            //首字母与上一项不同，预留头部空间
            outRect.set(0, headerHeight, 0, 0);
        } else {
            //普通item不需要位移
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getLayoutManager().getPosition(view);

            //画底部的细线
            canvas.drawLine(0, view.getBottom(), parent.getRight(), view.getBottom(), dividerPaint);
            // The header fills the gap between view.getTop() - headerHeight and view.getTop(),
            // which getItemOffsets left empty.
            if (position == 0) {
                //画头部背景
                canvas.drawRect(0, view.getTop() - headerHeight, parent.getRight(), view.getTop(), headerBackgroundPaint);
                //画头部文字
                String title = String.valueOf(users.get(position).getAcronym());
                //计算文字所在位置，使文字在头部垂直居中
                Rect rect = new Rect();
                // Only the first character is measured. For example, with headerHeight 114 and a
                // bounds height of 27, integer division gives a baseline at view.getTop() - (57 -
                // 13), which is view.getTop() - 44.
                headerTextPaint.getTextBounds(title, 0, 1, rect);
                canvas.drawText(title,
                        ScreenUtils.dpToPx(context, 20.0F),
                        view.getTop() - (headerHeight / 2 - rect.height() / 2),
                        headerTextPaint);
            } else if (!TextUtils.equals(users.get(position).getAcronym(), users.get(position - 1).getAcronym())) {
                //画头部背景
                canvas.drawRect(0, view.getTop() - headerHeight, parent.getRight(), view.getTop(), headerBackgroundPaint);

                //画头部文字
                String title = String.valueOf(users.get(position).getAcronym());
                Rect rect = new Rect();
                headerTextPaint.getTextBounds(title, 0, 1, rect);
                canvas.drawText(title,
                        ScreenUtils.dpToPx(context, 20.0F),
                        view.getTop() - (headerHeight / 2 - rect.height() / 2),
                        headerTextPaint);
            }
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The cast needs a LinearLayoutManager, or a subclass of one.
        int firstVisibePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisibePosition);
        // No holder means no view is laid out for that position, so no sticky header is drawn in
        // this frame.
        if (holder == null) return;
        View child = holder.itemView;
        String tag = users.get(firstVisibePosition).getAcronym();
        //判断下一个item的缩写头是否一样
        boolean flag = false;
        if ((firstVisibePosition + 1) < users.size()) {
            // The header is pushed up only when the next item starts a new group; a null tag skips
            // the push.
            if (tag != null && !tag.equals(users.get(firstVisibePosition + 1).getAcronym())) {
                //当前item的底部已进入头部区域，将头部向上顶
                if (child.getHeight() + child.getTop() < headerHeight) {
                    // save is paired with the restore guarded by flag, so the translation affects
                    // only this header.
                    canvas.save();
                    flag = true;
                    canvas.translate(0, child.getHeight() + child.getTop() - headerHeight);
                }
            }
        }

        //绘制头部背景
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop()
                + headerHeight, headerBackgroundPaint);


        //绘制头部文字
        String title = String.valueOf(users.get(firstVisibePosition).getAcronym());
        Rect rect = new Rect();
        // Unlike onDraw, this measures the whole title.
        headerTextPaint.getTextBounds(title, 0, title.length(), rect);
        canvas.drawText(title,
                ScreenUtils.dpToPx(context, 20.0F),
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - rect.height() / 2),
                headerTextPaint);
        if (flag) {
            canvas.restore();
        }
    }
}
