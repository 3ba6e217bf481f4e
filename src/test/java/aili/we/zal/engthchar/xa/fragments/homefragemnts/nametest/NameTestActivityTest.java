/*
 * Exercises NameTestActivity through its data binding: input filtering, empty-field toasts, and
 * the result screen a valid name opens. submit() fills both fields and clicks the button, then the
 * started NameTestInfoActivity is built from its intent. Its grid is measured and laid out by hand
 * so its cells can be read and compared with the name.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.Ui;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.NameTestBinding;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameTestActivityTest {

    /**
     * JUnit builds a fresh test instance per test, so each test gets its own activity and field
     * views.
     */
    private final NameTestActivity activity = Robolectric.setupActivity(NameTestActivity.class);
    /**
     * The data-binding root is the first child of the content view.
     */
    private final NameTestBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    private final EditText xing = binding.etXing;
    private final EditText ming = binding.etName;

    /**
     * Clicks the third child of the given-name field's parent, which works as the submit button.
     */
    private void submit(String surname, String name) {
        xing.setText(surname);
        ming.setText(name);
        ((ViewGroup) ming.getParent()).getChildAt(2).performClick();
    }

    @Test
    public void theFieldsKeepOnlyChineseCharacters() {
        xing.setText("Li 李!");
        // Appends are filtered as well as setText: "a1小" keeps "小" and " 明b" keeps "明".
        ming.append("a1小");
        ming.append(" 明b");
        assertEquals("李", xing.getText().toString());
        assertEquals("小明", ming.getText().toString());
    }

    @Test
    public void anEmptySurnameOrNameIsToastedAndNothingOpens() {
        submit("", "小明");
        assertEquals("请填写姓", ShadowToast.getTextOfLatestToast());
        submit("王", "");
        assertEquals("请填写名", ShadowToast.getTextOfLatestToast());
        // Neither rejected submission starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void namesOfTwoThreeAndFourCharactersGiveGridsOfThreeFourAndFiveColumns() throws Exception {
        // Started only here, since only this test reaches the result screen.
        FortuneApiServer.start();
        String[][] names = {{"王", "明"}, {"王", "小明"}, {"欧阳", "明"}, {"欧阳", "小明"}};
        for (String[] name : names) {
            submit(name[0], name[1]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            NameTestInfoActivity info = Robolectric.buildActivity(NameTestInfoActivity.class, intent).setup().get();
            RecyclerView grid = info.findViewById(R.id.rv);
            Ui.await(() -> grid.getAdapter() != null);
            // One label column plus one per character. For example, "欧阳" with "小明" gives 2 + 2 + 1
            // = 5 columns.
            int columns = name[0].length() + name[1].length() + 1;
            assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // The grid has four rows of that width.
            assertEquals(4 * columns, grid.getAdapter().getItemCount());
            // An exact width of 1000 px with a height spec of 0 (unspecified) lets the grid lay
            // out all its children.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
            grid.layout(0, 0, 1000, grid.getMeasuredHeight());
            // the first row: the label, then the name's characters in the columns kept
            String firstRow = "";
            for (int i = 0; i < columns; i++) firstRow += ((TextView) grid.getChildAt(i)).getText();
            assertEquals("姓名" + name[0] + name[1], firstRow);
            int red = info.getColor(R.color.name_txt_red);
            // In the first row, the first name cell is red, while the first cell of the second row
            // (index columns) is not.
            assertEquals(red, ((TextView) grid.getChildAt(1)).getCurrentTextColor());
            assertTrue(((TextView) grid.getChildAt(columns)).getCurrentTextColor() != red);
            assertTrue(((TextView) info.findViewById(R.id.tvContent)).getText().toString()
                    .startsWith(name[0] + name[1] + "：总格"));
        }
    }
}
