/*
 * Drives DreamSearchActivity under Robolectric with FortuneApiServer running, and reads category
 * rows through their view holders' bindings. Setup waits for the list to reach 12 rows, because
 * the rows are filled off the main thread. Rows merge API entries with entries from the bundled
 * dream database, and a toggle expands long rows. Taps and keyword searches start
 * DreamInfoActivity, which next() builds from the recorded intent so its content can be checked.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import static aili.we.zal.engthchar.app.util.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aili.we.zal.engthchar.app.util.DbDirs;
import aili.we.zal.engthchar.stubs.FortuneApiServer;
import aili.we.zal.engthchar.xa.R;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screen loads through the API stand-in, the bundled dream DB (worker threads) and the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DreamSearchActivityTest {

    /**
     * Expected category names in adapter order. Index i is both the row position and the subtitle
     * a tap in row i must carry, so two tests depend on this order.
     */
    private static final List<String> CATEGORIES = Arrays.asList("热门搜索", "人物", "动物", "植物", "动作", "物品", "建筑", "自然", "鬼神", "生活", "身体", "其他");

    private DreamSearchActivity activity;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, ahead of any database read the screen starts.
        DbDirs.keepFirst();
        FortuneApiServer.start();
        activity = Robolectric.buildActivity(DreamSearchActivity.class).setup().get();
        rows = activity.findViewById(R.id.rvRoot);
        // Blocks until the adapter reports all 12 rows. A test reading earlier could see a partial
        // list.
        await(() -> rows.getAdapter().getItemCount() == 12);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not bound to a holder on screen,
     * and the recycled-holder test uses that to skip rows.
     */
    private DreamAdapter.DreamViewHolder row(int position) {
        return (DreamAdapter.DreamViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    /**
     * Only the inner grid's attached children are read, so the result is what is laid out, not the
     * row's full data. A collapsed row yields fewer titles than it holds.
     */
    private List<String> entries(int position) {
        List<String> titles = new ArrayList<>();
        RecyclerView grid = row(position).binding.rvSearch;
        for (int i = 0; i < grid.getChildCount(); i++) titles.add(((TextView) grid.getChildAt(i)).getText().toString());
        return titles;
    }

    /** Starts the DreamInfoActivity the last tap or search asked for. */
    private DreamInfoActivity next() {
        // Taking the intent consumes it, so each call sees the following start. The class check
        // fails the test if something other than DreamInfoActivity was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DreamInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DreamInfoActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheApiCategoriesFilledFromTheDatabaseHotRowFirst() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Child 1 of the header view is the TextView that holds the category name.
            ViewGroup click = (ViewGroup) row(i).binding.layoutDreamClick.getRoot();
            names.add(((TextView) click.getChildAt(1)).getText().toString());
        }
        assertEquals(CATEGORIES, names);
        // The hot row shows exactly 6 entries and hides its toggle.
        assertEquals(6, entries(0).size());
        assertEquals(View.GONE, row(0).binding.layoutDreamClick.childStatusTextView.getVisibility());
        // the API's entries, then the database's
        assertEquals(Arrays.asList("老师", "婴儿", "梦见老师", "梦见孩子"), entries(1));

        // 动物 has 12 entries: nine until 展开
        TextView toggle = row(2).binding.layoutDreamClick.childStatusTextView;
        assertEquals("展开", toggle.getText().toString());
        // A collapsed row of 12 entries lays out only 9.
        assertEquals(9, entries(2).size());
        toggle.performClick();
        // The click posts a rebind, so the main looper is idled before counting again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, entries(2).size());
        assertEquals("收起", row(2).binding.layoutDreamClick.childStatusTextView.getText().toString());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void anEntryInARowBoundToARecycledHolderOpensUnderItsOwnCategory() {
        // scrolled to the end, the rows on screen are bound to holders made for rows above
        for (int step = 0; step < 6; step++) rows.scrollBy(0, 400);
        // Six scrolls of 400 px carry the h640dp list to its end. Idling lets the recycled holders
        // rebind before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        int checked = 0;
        for (int i = 0; i < 12; i++) {
            // Rows scrolled off screen have no holder and are skipped.
            if (row(i) == null) continue;
            row(i).binding.rvSearch.getChildAt(0).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The subtitle must match the row's own category, not that of the row the holder was
            // first made for.
            assertEquals(CATEGORIES.get(i), intent.getStringExtra(DreamInfoActivity.SUBTITLE_KEY));
            checked++;
        }
        // Proves more than one bound row was actually checked.
        assertTrue(checked > 1);
    }

    @Test
    public void keywordSearchShowsTheFirstLocalMatch() throws Exception {
        EditText input = activity.findViewById(R.id.et);
        input.setText("鱼");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DreamInfoActivity info = next();
        TextView text = info.findViewById(R.id.tvInfo);
        // The title is the second child of the text view's grandparent.
        TextView title = (TextView) ((ViewGroup) text.getParent().getParent()).getChildAt(1);
        // Waits because the info screen loads its title off the main thread.
        await(() -> title.length() > 0);
        assertEquals("梦见鱼", title.getText().toString());
        assertEquals("梦见鱼游水中，年年有余，财源广进。", text.getText().toString());
    }

    @Test
    public void entryWithoutLocalAnswerShowsTheApiHtmlAndOneWithItsText() throws Exception {
        // In row 1, child 0 is the API entry that has no local answer, and child 2 is the database
        // entry that has one.
        RecyclerView grid = row(1).binding.rvSearch;
        grid.getChildAt(0).performClick();
        DreamInfoActivity web = next();
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.webview));
        // The page loads asynchronously, so the test waits until the WebView has received data.
        await(() -> shadow.getLastLoadDataWithBaseURL() != null);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.startsWith("<h3>梦见老师</h3>"));
        assertEquals(View.GONE, web.findViewById(R.id.tvInfo).getVisibility());

        grid.getChildAt(2).performClick();
        TextView text = next().findViewById(R.id.tvInfo);
        assertEquals("梦见老师，将得到指点，学习与工作都有进步。", text.getText().toString());
    }
}
