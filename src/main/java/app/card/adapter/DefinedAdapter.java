/*
 * Binds a list of custom content modules, each with a title and scrollable content, plus an eye
 * icon that toggles whether the content is shown. Each module's ifDisplay flag sets the icon and
 * the content's visibility at bind time. A tap on the eye flips that flag on the item itself, so
 * the choice is stored in the shared list data. viewMode switches to preview: hidden modules
 * collapse entirely and the eye icon is removed.
 */
package app.card.adapter;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 自定义内容
 */
public class DefinedAdapter extends BaseQuickAdapter<SaveCardBean.VcardModuleDTOListBean, BaseViewHolder> implements LoadMoreModule {

  /**
   * Read during each convert, so a change shows only on rows bound after it is set.
   */
  public int viewMode = 0;   //0:编辑模式 1：预览

  public DefinedAdapter(List<SaveCardBean.VcardModuleDTOListBean> list) {
    super(R.layout.item_defined, list);
  }

  @Override
  public int getItemViewType(int position) {
    // Making every position its own view type means a holder is only ever reused for the same
    // position.
    return position;
  }

  @Override
  public void convert(BaseViewHolder helper, SaveCardBean.VcardModuleDTOListBean item) {
    TextView textView = helper.getView(R.id.tv_defined);
    View line = helper.getView(R.id.line);
    ConstraintLayout layout = helper.getView(R.id.layout);
    // Lets content longer than the view's height scroll inside the text view itself.
    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    helper.setText(R.id.tv_defined_title, item.getModuleName());
    helper.setText(R.id.tv_defined, item.getContent());
    ImageView ivEye = helper.getView(R.id.iv_eye_defined);
      // In preview, the right arrow is hidden only for non-empty content of at most 300
      // characters; 301 characters, empty content or edit mode keep it visible.
      if (viewMode == 1 && !TextUtils.isEmpty(item.getContent()) && item.getContent().length() <= 300) {
        helper.getView(R.id.iv_right).setVisibility(View.GONE);
      } else {
        helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
      }

    if (item.getIfDisplay() == 1) {
      ivEye.setImageResource(R.drawable.icon_eye);
      helper.getView(R.id.tv_defined).setVisibility(View.VISIBLE);
      if (viewMode == 1) {
        layout.setVisibility(View.VISIBLE);
        ivEye.setVisibility(View.GONE);

      }
    } else {
      ivEye.setImageResource(R.drawable.icon_eyeclose);

      helper.getView(R.id.tv_defined).setVisibility(View.GONE);
      if (viewMode == 1) {
        layout.setVisibility(View.GONE);
        ivEye.setVisibility(View.GONE);
      }
    }

    // The last item in the data hides its divider; with 5 items, only the item at position 4 hides
    // its line.
    if ((getData().size() - 1) == getItemPosition(item)) {
      line.setVisibility(View.GONE);
    } else {
      line.setVisibility(View.VISIBLE);
    }
    // The tap changes the bound item's flag and this row's views directly, without notifying the
    // adapter.
    ivEye.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item.getIfDisplay() == 1) {
          ivEye.setImageResource(R.drawable.icon_eyeclose);
          item.setIfDisplay(0);
          helper.getView(R.id.tv_defined).setVisibility(View.GONE);
        } else {
          ivEye.setImageResource(R.drawable.icon_eye);
          item.setIfDisplay(1);
          helper.getView(R.id.tv_defined).setVisibility(View.VISIBLE);

        }
      }
    });
  }

  public void setViewMode(int viewMode) {
    this.viewMode = viewMode;
  }


}
