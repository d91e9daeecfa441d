/*
 * Shows a full-screen agreement-update dialog and reports the user's choice through
 * SelectListener. onCreate binds the views, sets the logo and greeting, and picks the agree
 * button's background from themeColor. It then wires cancel and agree and fills three text areas.
 * initStr1 links the updated document names xieyi1 and xieyi2 inside a notice, initText lists the
 * revision notes text1 and text2, and initStr2 shows a fixed closing notice with two fixed
 * document links. Every link is drawn in themeColor and shows a toast when tapped, and the fill
 * methods use views that onCreate binds, so they work only after onCreate has run.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;

import come.best.matrixuni.tuoche.common.R;
import come.best.matrixuni.tuoche.common.utils.ToastUtil;

public class AgreementFullScreenPopup extends FullScreenPopupView {

    private Context context;
    /**
     * Receives 0 or 1 from the two buttons; it may be null, and then the buttons only dismiss the
     * popup.
     */
    SelectListener listener;

    TextView tv1, tv2, tv3, tvShuoming;
    /**
     * xieyi1 and xieyi2 are shown as tappable names, and text1 and text2 are the notes appended
     * after each name in initText.
     */
    String title, text1, text2, xieyi1, xieyi2;

    int logoId;
    String appName;
    ImageView ivLogo;
    TextView tvText, tv_ok;
    /**
     * Hex color used both to draw every link and to choose the agree button's drawable.
     */
    String themeColor;//#3268F5   #FD6023     #19CCC0

    /**
     * Listener codes: 0 means cancel and 1 means agree. themeColor must be non-null because
     * onCreate calls equals on it. It must also be a string Color.parseColor accepts, because
     * every link span parses it when drawn.
     */
    public AgreementFullScreenPopup(Context context, String title, String text1, String text2, String xieyi1, String xieyi2, int logoId, String appName, String themeColor, SelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.xieyi1 = xieyi1;
        this.xieyi2 = xieyi2;
        this.text1 = text1;
        this.text2 = text2;
        this.logoId = logoId;
        this.appName = appName;
        this.themeColor = themeColor;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide every id that onCreate looks up, because the found views are
        // used without null checks.
        return R.layout.view_popup_agreement_full_screen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv_ok = findViewById(R.id.tv_ok);
        tvShuoming = findViewById(R.id.tvShuoming);
        tvText = findViewById(R.id.tvText);
        ivLogo = findViewById(R.id.ivLogo);
        ivLogo.setImageResource(logoId);
        // String concatenation turns a null appName into the literal text "null" here.
        tvShuoming.setText("尊敬的" + appName + "用户");
        // Only these three hex strings have a matching rounded background, and they must match
        // exactly, including case. Any other value falls back to the #3268F5 drawable, while the
        // link color still uses themeColor itself.
        if (themeColor.equals("#3268F5"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_3268f5);
        else if (themeColor.equals("#FD6023"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_fd6023);
        else if (themeColor.equals("#19CCC0"))
            tv_ok.setBackgroundResource(R.drawable.bg_r40_19ccc0);
        else
            tv_ok.setBackgroundResource(R.drawable.bg_r40_3268f5);

        // In both button handlers the listener is called before dismiss().
        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(0);
                }
                dismiss();
            }
        });

        // This looks up R.id.tv_ok again instead of using the tv_ok field; both refer to the same
        // view.
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.selectOK(1);
                }
                dismiss();
            }
        });
        // initStr1 always runs and calls length() on both names, so xieyi1 and xieyi2 must be
        // non-null, though either may be empty.
        initStr1(xieyi1, xieyi2);
        // The notes block is filled only when at least one note is non-empty; otherwise tvText
        // keeps its content from the layout.
        if (!TextUtils.isEmpty(text1) || !TextUtils.isEmpty(text2)) {
            initText(xieyi1, xieyi2);
        }

        // The closing notice depends on no constructor value except appName and themeColor.
        initStr2();
    }

    /**
     * Builds tv1 as intro + xieyi1 + an optional "和" + xieyi2 + ending and covers each name with a
     * link. The parameters shadow the fields of the same name. Example: with an intro of length P,
     * a 6-character xieyi1 and a 4-character xieyi2, span1 covers [P, P+6), "和" sits at P+6 and
     * span2 covers [P+7, P+11).
     */
    public void initStr1(String xieyi1, String xieyi2) {
        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();

/*
要添加的文字
 */
        String gianxie = "感谢您信任并使用车拖车！我们依据最新法律法规、监管政策要求及业务实际情况，更新了";
        // The product name in the template is replaced by appName, which must be non-null because
        // String.replace rejects a null replacement.
        gianxie = gianxie.replace("车拖车", appName);
        String xiad = "，帮助您了解我们收集、使用、存储用户信息的情况，以及您所享有的相关权利。";

        //SpannableStringBuilder增加,布局设置
        builder.append(gianxie);
        builder.append(xieyi1);
        // The "和" is added only when both names are present. Its length, 0 or 1, is part of the
        // second span's start.
        String he = "";
        if (!TextUtils.isEmpty(xieyi1) && !TextUtils.isEmpty(xieyi2))
            he = "和";
        builder.append(he);
        builder.append(xieyi2);
        builder.append(xiad);


        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", xieyi1);
                ToastUtil.initToast("服务协议详情");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(themeColor));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", xieyi2);
                ToastUtil.initToast("服务协议详情");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(themeColor));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };

        // These offsets are sums of the same strings appended above. Any change to the appended
        // pieces or their order must be repeated in these sums.
        builder.setSpan(clickableSpan1, gianxie.length(), gianxie.length() + xieyi1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
        builder.setSpan(clickableSpan2, gianxie.length() + xieyi1.length() + he.length(), gianxie.length() + xieyi1.length() + he.length() + xieyi2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

        tv1.setText(builder);
        // LinkMovementMethod routes taps on tv1 to the ClickableSpans; without it the spans would
        // only change the text color.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds tv2 from fixed pieces: intro, 《用户服务协议》, "和", 《隐私协议》 and ending. The offsets are taken
     * from the intro after replacement, so the links stay on the bracketed titles whatever the
     * length of appName.
     */
    public void initStr2() {
        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();


/*
要添加的文字
 */
        String gianxie00 = " 请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用车拖车相关产品或服务。点击同意即代表您已阅读并同意";
        gianxie00 = gianxie00.replace("车拖车", appName);
        String gianxie = "《用户服务协议》";
        String huozhe = "和";
        String xiad00 = "《隐私协议》";
        String xiad = "，如果您不同意，将可能影响使用车拖车的产品和服务。";
        // The ending gets the same appName substitution as the intro.
        xiad = xiad.replace("车拖车", appName);

        //SpannableStringBuilder增加,布局设置
        builder.append(gianxie00);
        builder.append(gianxie);
        builder.append(huozhe);
        builder.append(xiad00);
        builder.append(xiad);

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "《用户服务协议》");
                ToastUtil.initToast("服务协议详情");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(themeColor));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "《隐私协议》");
                ToastUtil.initToast("服务协议详情");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(themeColor));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };


        // Example: if the intro is L characters long after replacement, the first link covers [L,
        // L+8) over the 8-character 《用户服务协议》. The second skips the one-character "和" and covers
        // [L+9, L+15) over the 6-character 《隐私协议》.
        builder.setSpan(clickableSpan, gianxie00.length(), gianxie00.length() + gianxie.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围
        builder.setSpan(clickableSpan2, gianxie00.length() + gianxie.length() + huozhe.length(), gianxie00.length() + gianxie.length() + huozhe.length() + xiad00.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

        tv2.setText(builder);
        tv2.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Writes a header line to tvText, then text based on which names are non-empty. With both
     * names it appends xieyi1, text1, xieyi2 and text2 in a row, with no separators, and links
     * each name. With only one name it appends only that name's note, unlinked, and with neither
     * it shows only the header.
     */
    void initText(String xieyi1, String xieyi2) {

        //使用SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();


/*
要添加的文字
 */

        String text1 = this.text1;
        String text2 = this.text2;
        String gianxie00 = "本次主要修订的主要内容包括：\n";

        //SpannableStringBuilder增加,布局设置

        builder.append(gianxie00);
        // In this branch text1 must be non-null, because its length places the second link.
        if (!TextUtils.isEmpty(xieyi1) && !TextUtils.isEmpty(xieyi2)) {
            builder.append(xieyi1);
            builder.append(text1);
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", xieyi1);
                    ToastUtil.initToast("服务协议详情");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(themeColor));
                    ds.setUnderlineText(false); //去除超链接的下划线
                }
            };
            // The header ends with a newline, so the first linked name starts the second line.
            builder.setSpan(clickableSpan1, gianxie00.length(), gianxie00.length() + xieyi1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

            builder.append(xieyi2);
            builder.append(text2);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", xieyi2);
                    ToastUtil.initToast("服务协议详情");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(themeColor));
                    ds.setUnderlineText(false); //去除超链接的下划线
                }
            };
            // xieyi2 starts after the header, xieyi1 and text1.
            builder.setSpan(clickableSpan2, gianxie00.length() + xieyi1.length() + text1.length(), gianxie00.length() + xieyi1.length() + text1.length() + xieyi2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置点击范围

        } else if (!TextUtils.isEmpty(xieyi1)) {
            builder.append(text1);
        } else if (!TextUtils.isEmpty(xieyi2)) {
            builder.append(text2);
        }

        tvText.setText(builder);
        // tvText needs its own LinkMovementMethod for its spans to respond to taps.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Each popup class declares its own SelectListener, so a listener written for one class cannot
     * be passed to another.
     */
    public interface SelectListener {
        void selectOK(int item);
    }
}
