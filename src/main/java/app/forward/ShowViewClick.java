/*
 * Handler for create_send: it only makes Screate_send visible, showing the create-and-send button
 * that CardItemClickListener hides on each toggle.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class ShowViewClick implements RxViewUtil.RxViewInterface {

    final CardItemClickListener cardItemListener;

    public ShowViewClick(CardItemClickListener cardItemListener) {

        this.cardItemListener = cardItemListener;
    }

    @Override
    public void onNext() {
        cardItemListener.Screate_send.setVisibility(View.VISIBLE);
    }
}
