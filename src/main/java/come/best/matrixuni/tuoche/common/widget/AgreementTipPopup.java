/*
 * Shows a centered dialog saying the given documents must be accepted before the app can be used,
 * and reports 0 for cancel or 1 for confirm through SelectListener before dismissing. onCreate
 * fills the message and chooses the confirm button's background from themeColor.
 */
package come.best.matrixuni.tuoche.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import come.best.matrixuni.tuoche.common.R;

public class AgreementTipPopup extends CenterPopupView {

    private Context context;
    SelectListener listener;
    String text;
    TextView tvText,tv_ok;

    /**
     * The constructor overwrites this default. A null passed to it makes the equals checks in
     * onCreate throw.
     */
    private String themeColor="";
    public AgreementTipPopup(Context context, String text,String themeColor,SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.text = text;
        this.themeColor=themeColor;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_agreement_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvText = findViewById(R.id.tvText);
        tv_ok = findViewById(R.id.tv_ok);
        // text is placed between fixed sentences, and a null text appears as the word "null".
        tvText.setText("您需要阅读并同意我们的" + text + "才能继续使用本应用；若不同意，很遗憾我们将无法为您提供服务。");
        // An exact, case-sensitive match against three hex strings picks the button drawable; any
        // other value gets the #3268F5 drawable.
        if (themeColor.equals("#3268F5"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_3268f5);
        else if  (themeColor.equals("#FD6023"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_fd6023);
        else if  (themeColor.equals("#19CCC0"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_19ccc0);
        else
            tv_ok.setBackgroundResource(R.drawable.bg_r40_3268f5);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(0);
                }
                dismiss();
            }
        });

        // This looks up the confirm button again by id; it is the same view as tv_ok.
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(1);
                }
                dismiss();
            }
        });
    }

    public interface SelectListener {
        void selectOK(int item);
    }
}
