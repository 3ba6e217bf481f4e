/*
 * Dialog that sends the two spinner choices to an async data source when the start view is tapped,
 * then shows the returned text rendered as HTML. It acts as its own result callback and moves the
 * reply onto the activity's UI thread before touching any views.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.zodiac;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.callback.StringCallback;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

public class ZodiacDialog extends Dialog implements StringCallback {
    private Activity activity;
    private TextView topText, contentText;
    private AsyncDataLoader dataSource;
    private Spinner yearSpinner, otherSpinner;

    public ZodiacDialog(Activity activity) {
        super(activity, R.style.dilaog_styles);
        this.activity = activity;
        // Created once per dialog, so repeated taps reuse the same loader.
        dataSource = new AsyncDataLoader();
    }

    private void initViews() {
        contentText = findViewById(R.id.content_text);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.begintext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinners are read at tap time, not when the listener is set, so assigning
                // them after this line still works.
                dataSource.getSxppAsync(ZodiacDialog.this, yearSpinner.getSelectedItem().toString(),
                        otherSpinner.getSelectedItem().toString());
            }
        });

        yearSpinner = findViewById(R.id.yout_spinner);
        otherSpinner = findViewById(R.id.other_spinner);
        topText = findViewById(R.id.toptext);
    }

    @Override
    public void onResult(final String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result leaves the dialog unchanged, with the top text still showing.
                if (result != null) {
                    topText.setVisibility(View.GONE);
                    contentText.setText(Html.fromHtml(result));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shengxiao);

        // Must come after setContentView, since the dialog's findViewById searches that layout.
        initViews();
    }
}
