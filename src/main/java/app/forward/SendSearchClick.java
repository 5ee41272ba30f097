/*
 * Handler for fen_send: it passes the listener's type and note field to sendToSelected, which
 * sends to every entry in the fragment's selectedCards.
 */
package app.forward;

import com.tencent.qcloud.tuicore.util.RxViewUtil;

public class SendSearchClick implements RxViewUtil.RxViewInterface {

    final CardItemClickListener cardItemListener;

    public SendSearchClick(CardItemClickListener cardItemListener) {

        this.cardItemListener = cardItemListener;
    }

    @Override
    public void onNext() {
        cardItemListener.fragment.sendToSelected(cardItemListener.type,cardItemListener.group_search);
    }
}
