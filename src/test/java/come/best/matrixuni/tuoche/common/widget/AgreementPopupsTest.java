/*
 * Checks the three agreement popups in a Robolectric Activity: the texts they show, which parts of
 * a text are clickable links, and the codes their buttons pass to the listener. The listener is
 * codes::add, so every code lands in codes in tap order. tapBoth taps cancel and then agree,
 * expecting 0 then 1 and the popup detached from its parent. Each test builds its popup, calls
 * show and then reads views by id.
 */
package come.best.matrixuni.tuoche.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import come.best.matrixuni.tuoche.common.R;

@RunWith(RobolectricTestRunner.class)
public class AgreementPopupsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Fresh for each test, since JUnit builds a new test object for every test method, so tapBoth
     * always sees only that test's codes.
     */
    final List<Integer> codes = new ArrayList<>();

    /** The texts the ClickableSpans of a TextView cover, in order. */
    static List<String> links(View popup, int id) {
        Spanned text = (Spanned) ((TextView) popup.findViewById(id)).getText();
        List<String> out = new ArrayList<>();
        // Each link's text is cut out by its span's start and end, so the exact wording each link
        // covers is compared.
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class))
            out.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString());
        return out;
    }

    /** Taps cancel then agree: the listener gets 0 then 1 and the popup is gone. */
    void tapBoth(View popup, int cancelId) {
        popup.findViewById(cancelId).performClick();
        popup.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList(0, 1), codes);
        assertNull(popup.getParent());
    }

    @Test
    public void fullScreenPopup() {
        AgreementFullScreenPopup p = new AgreementFullScreenPopup(activity, "", "更新了收集范围；", "新增了权利说明。",
                "《用户协议》", "《隐私政策》", R.drawable.bg_r40_3268f5, "好运拖车", "#FD6023", codes::add);
        p.show();
        assertEquals("尊敬的好运拖车用户", ((TextView) p.findViewById(R.id.tvShuoming)).getText().toString());
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), links(p, R.id.tv1));
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), links(p, R.id.tvText));
        assertEquals(Arrays.asList("《用户服务协议》", "《隐私协议》"), links(p, R.id.tv2));
        Spanned tv2 = (Spanned) ((TextView) p.findViewById(R.id.tv2)).getText();
        // The second link of tv2 is clicked directly with the popup as its view, and the latest
        // toast text is checked next.
        tv2.getSpans(0, tv2.length(), ClickableSpan.class)[1].onClick(p);
        assertEquals("服务协议详情", ShadowToast.getTextOfLatestToast());
        tapBoth(p, R.id.tvCancel);
    }

    @Test
    public void bottomPopup() {
        AgreementPopup p = new AgreementPopup(activity, "用户协议与隐私政策", "更新了收集范围", "新增了权利说明",
                "《用户协议》", "《隐私政策》", codes::add);
        p.show();
        assertEquals("用户协议与隐私政策", ((TextView) p.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), links(p, R.id.tv1));
        assertEquals(Arrays.asList("《用户服务协议》", "《隐私协议》"), links(p, R.id.tv2));
        tapBoth(p, R.id.tvCancel);
        AgreementPopup onlyFirst = new AgreementPopup(activity, "用户协议与隐私政策", "更新了收集范围", null,
                "《用户协议》", "《隐私政策》", null);
        onlyFirst.show();
        assertEquals("本次主要修订内容：\n《用户协议》\n更新了收集范围\n",
                ((TextView) onlyFirst.findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void tipPopup() {
        AgreementTipPopup p = new AgreementTipPopup(activity, "《用户协议》和《隐私政策》", "#19CCC0", codes::add);
        p.show();
        assertEquals("您需要阅读并同意我们的《用户协议》和《隐私政策》才能继续使用本应用；若不同意，很遗憾我们将无法为您提供服务。",
                ((TextView) p.findViewById(R.id.tvText)).getText().toString());
        // The tip popup's cancel id is tv_cancel, not tvCancel as in the other two popups.
        tapBoth(p, R.id.tv_cancel);
    }
}
