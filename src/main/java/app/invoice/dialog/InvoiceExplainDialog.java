/*
 * Explains the two invoice types in a dialog: initViews binds the title, body and close views from
 * the layout and wires close to dismissDialog, and setInvoiceType then fills the title and body
 * with the matching text. setInvoiceType writes to views that initViews binds, so it must run only
 * after initViews.
 */
package app.invoice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.contact.BaseDialog;

import butterknife.R;

public class InvoiceExplainDialog extends BaseDialog {
    public TextView titleView,contentView2,closeView;

    public InvoiceExplainDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return com.talrivan.chain.R.layout.dialog_invoice_explain;
    }

    @Override
    public void initViews(View parentView) {
        titleView=parentView.findViewById(R.id.title);
        contentView2=parentView.findViewById(com.minminaya.R.id.content);
        closeView=parentView.findViewById(com.talrivan.chain.R.id.close);

        closeView.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * Only code 1 selects the ordinary-invoice text; every other value, including 0 and negatives,
     * falls through to the special-invoice branch.
     */
    public void setInvoiceType(int invoiceType) {
        if(invoiceType==1){
            titleView.setText("增值税普通发票");
            contentView2.setText("增值税普通发票开给小规模纳税人或者开票资料不齐全的购买人，购买人取得后不可以进行进项税额抵扣。若您还有疑问，建议联系贵司财务确认后再提交开票需求。");
        }else {
            titleView.setText("增值税专用发票");
            contentView2.setText("根据国税发16号文件规定，自2017.7.1日，购买方为企业的，索取增值税普通发票时，应向销售方提供纳税人识别号或统一社会信用代码（简称税号）；否则将不得作为税收凭证。\n\n公告所称企业，包括公司、非公司制企业法人、企业分支机构、个人独资企业、合伙企业和其他企业。\n\n注:①如您不属于以上“企业”，如无税号信息，可以不用填写。\n\n②如您属于以上“企业”，税号只能是15、17、18、20位数字或字母和数字的组合，请您填写准确。");
        }
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }
}
