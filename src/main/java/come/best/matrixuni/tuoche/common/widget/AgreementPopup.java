/*
 * Shows the agreement-update prompt as a bottom popup and reports 0 for cancel or 1 for agree to
 * SelectListener before dismissing. onCreate binds the views, sets the title and wires both
 * buttons. It then fills three texts: initStr1 links the updated document names xieyi1 and xieyi2
 * inside a notice, initText shows their revision notes, and initStr2 shows a fixed closing notice
 * with two fixed links. Every link is drawn in the fixed color #3268F5 and shows a toast when
 * tapped, and the fill methods use views that onCreate binds.
 */
package come.best.matrixuni.tuoche.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import come.best.matrixuni.tuoche.common.R;
import come.best.matrixuni.tuoche.common.utils.ToastUtil;

public class AgreementPopup extends BottomPopupView {

    private Context context;
    /**
     * It may be null, and then the buttons only dismiss the popup.
     */
    SelectListener listener;

    TextView tv1, tv2, tv3;
    /**
     * xieyi1 and xieyi2 must be non-null because initStr1 calls length() on them. text1 and text2
     * may be null, since initText replaces a null note with empty text.
     */
    String title, text1, text2, xieyi1, xieyi2;

    TextView tvTitle, tvText;

    public AgreementPopup(Context context, String title, String text1, String text2, String xieyi1, String xieyi2, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.xieyi1 = xieyi1;
        this.xieyi2 = xieyi2;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide tvTitle, tvText, tv1, tv2, tv3, tvCancel and tv_ok, because the
        // found views are used without null checks.
        return R.layout.view_popup_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tvTitle = findViewById(R.id.tvTitle);
        tvText = findViewById(R.id.tvText);
        // The title is shown as it was passed to the constructor.
        tvTitle.setText(title);

        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(0);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(1);
                }
                dismiss();
            }
        });
        initStr1(xieyi1, xieyi2);
        if (!TextUtils.isEmpty(text1) || !TextUtils.isEmpty(text2)) {
            // When both notes are empty this is skipped, so tvText keeps its visibility and
            // content from the layout.
            initText(xieyi1, xieyi2);
        }

        initStr2();
    }

    /**
     * Builds tv1 as intro + xieyi1 + an optional "和" + xieyi2 + ending. No appName substitution is
     * done here, so the intro keeps the product name written in the string.
     */
    public void initStr1(String xieyi1, String xieyi2) {
        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();

/*
要添加的文字
 */
        String gianxie = "感谢您信任并使用车拖车！我们依据最新法律法规、监管政策要求及业务实际情况，更新了";
        String xiad = "，帮助您了解我们收集、使用、存储用户信息的情况，以及您所享有的相关权利。";

        //SpannableStringBuilder增加,布局设置
        builder.append(gianxie);
        builder.append(xieyi1);
        // The "和" joins only two non-empty names, and its length is part of the second span's
        // start.
        String he = "";
        if (!TextUtils.isEmpty(xieyi1) && !TextUtils.isEmpty(xieyi2))
            he = "和";
        builder.append(he);
        builder.append(xieyi2);
        builder.append(xiad);
        // The first link starts at this fixed offset, not at the intro's computed length, and the
        // second is placed relative to it. Example: with both names present and a 6-character
        // xieyi1, span1 covers [40, 46) and span2 starts at 47. Editing the intro moves the names
        // but does not move these spans.
        int index = 40;

        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", xieyi1);
                ToastUtil.initToast("用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3268F5"));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", xieyi2);
                ToastUtil.initToast("用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3268F5"));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        builder.setSpan(clickableSpan1, index, index + xieyi1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
        builder.setSpan(clickableSpan2, index + xieyi1.length() + he.length(), index + xieyi1.length() + he.length() + xieyi2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

        tv1.setText(builder);
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds tv2 only from constant pieces, so every popup shows the same text with the same link
     * positions.
     */
    public void initStr2() {
        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String gianxie = "《用户服务协议》";
        String huozhe = "和";
        String xiad = "《隐私协议》";
/*
要添加的文字
 */

        String gianxie00 = " 请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用车拖车相关产品或服务。" +
                "点击同意即代表您已阅读并同意";

        String xiad00 = "，如果您不同意，将可能影响使用车拖车的产品和服务。";

        //SpannableStringBuilder增加,布局设置
        builder.append(gianxie00);
        builder.append(gianxie);
        builder.append(huozhe);
        builder.append(xiad);
        builder.append(xiad00);



        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "《用户服务协议》");
                ToastUtil.initToast("用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3268F5"));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "《隐私协议》");
                ToastUtil.initToast("用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3268F5"));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };


        builder.setSpan(clickableSpan, gianxie00.length(), gianxie00.length() + gianxie.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
        // The literal 1 is the length of the one-character huozhe. Example: with an intro of
        // length L, the first link covers [L, L+8) over 《用户服务协议》 and the second covers [L+9, L+15)
        // over 《隐私协议》.
        builder.setSpan(clickableSpan2, gianxie00.length() + gianxie.length() + 1, gianxie00.length() + gianxie.length() + 1 + xiad.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

        tv2.setText(builder);
        tv2.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * tvText is shown only when at least one name is non-empty; then a header is written, followed
     * by the notes. With both names, each note is preceded by its name on a line of its own, and
     * that name is linked. With one name only that name's note appears, unlinked, and with neither
     * only the header is set on the hidden view.
     */
    void initText(String xieyi1, String xieyi2) {
        if ((TextUtils.isEmpty(xieyi1) && TextUtils.isEmpty(xieyi2))) {
            tvText.setVisibility(GONE);
        } else
            tvText.setVisibility(VISIBLE);
        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();

/*
要添加的文字
 */

        // A missing text is left out rather than shown as "null".
        String text1 = (this.text1 == null ? "" : this.text1) + "\n";
        // text1 carries a trailing newline so that the second name starts on its own line; text2
        // gets none because nothing follows it.
        String text2 = this.text2 == null ? "" : this.text2;
        String gianxie00 = "本次主要修订内容：\n";

        //SpannableStringBuilder增加,布局设置


        builder.append(gianxie00);
        if (!TextUtils.isEmpty(xieyi1) && !TextUtils.isEmpty(xieyi2)) {
            if (!TextUtils.isEmpty(text1)) {
                builder.append(xieyi1 + "\n");
                builder.append(text1);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", xieyi1);
                        ToastUtil.initToast("用户服务协议");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3268F5"));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                // The header ends with a newline, so the linked name starts the second line.
                builder.setSpan(clickableSpan1, gianxie00.length(), gianxie00.length() + xieyi1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
            }
            if (!TextUtils.isEmpty(text2)) {
                builder.append(xieyi2 + "\n");
                builder.append(text2);
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", xieyi2);
                        ToastUtil.initToast("用户服务协议");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3268F5"));
                        ds.setUnderlineText(false); //去除超链接的下划线
                    }
                };
                // xieyi2 begins at gianxie00 + xieyi1 + 1 (its newline) + text1.
                builder.setSpan(clickableSpan2, gianxie00.length() + xieyi1.length() + 1 + text1.length(), gianxie00.length() + xieyi1.length() + 1 + text1.length() + xieyi2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
            }

        } else if (!TextUtils.isEmpty(xieyi1)) {
            if (!TextUtils.isEmpty(text1)) {
                builder.append(text1);
            }
         } else if (!TextUtils.isEmpty(xieyi2)) {
            if (!TextUtils.isEmpty(text2)) {
                builder.append(text2);
            }

        }

        tvText.setText(builder);
        // tvText needs LinkMovementMethod for its spans to respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public interface SelectListener {
        void selectOK(int item);
    }
}
