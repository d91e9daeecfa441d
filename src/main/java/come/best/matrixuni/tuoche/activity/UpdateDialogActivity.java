/*
 * Builds an update prompt from intent extras in code, with no layout file: a title with the
 * version name, the upgrade log, an update button and a later button. The update button opens the
 * chosen address through ACTION_VIEW. The forceUpdate extra is read once into forced, where 1
 * means forced. When forced, the later button is hidden, touching outside does not finish the
 * activity, and back presses are swallowed, so none of these three ways closes a forced prompt.
 */
package come.best.matrixuni.tuoche.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import come.best.matrixuni.tuoche.common.utils.UpdateUtils;

/** Shows the new version and its log; "立即更新" hands the download address on, "以后再说" closes unless forced. */
public class UpdateDialogActivity extends Activity {
    private boolean forced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        forced = in.getIntExtra("forceUpdate", 0) == 1;
        // updateType picks which address the update button opens. TYPE_WGT takes wgtUrl; any other
        // value, including a missing extra that defaults to TYPE_APK, takes apkUrl.
        String url = in.getIntExtra("updateType", UpdateUtils.TYPE_APK) == UpdateUtils.TYPE_WGT
                ? in.getStringExtra("wgtUrl") : in.getStringExtra("apkUrl");
        setFinishOnTouchOutside(!forced);

        TextView title = new TextView(this);
        title.setText("发现新版本 " + in.getStringExtra("versionName"));
        TextView log = new TextView(this);
        log.setText(in.getStringExtra("upgradeLog"));
        Button update = new Button(this);
        update.setText("立即更新");
        update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        Button later = new Button(this);
        later.setText("以后再说");
        later.setVisibility(forced ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> finish());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(log);
        root.addView(update);
        root.addView(later);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (!forced) super.onBackPressed();
    }
}
