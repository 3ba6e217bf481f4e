/*
 * Base activity that, on creation, gives subclasses a Head whose back action finishes the
 * activity, and sets a white status bar in light mode.
 */
package aili.we.zal.engthchar.xa.fragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.app.util.StatusBarUtil;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    protected Head head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        head = new Head();
        // Subclasses must call super.onCreate before touching head, which stays null until then.
        head.back = v -> finish();

        StatusBarUtil.setColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.setLightMode(this);


    }
}
