/*
 * Inflates layout_head through data binding with a Head model. It checks that the observable title
 * and right text reach the views, that a later set arrives after executePendingBindings, and that
 * the back icon and right text call the model's listeners in the order clicked.
 */
package aili.we.zal.engthchar.xa.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutHeadBindingTest {

    @Test
    public void showsTheHeadAndRunsItsBackAndClickActions() {
        // Inflated with no parent and cast to the generated Impl class to reach its view fields.
        LayoutHeadBindingImpl binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_head, null, false);
        List<String> ran = new ArrayList<>();
        Head head = new Head();
        head.title.set("解析");
        head.showRightText.set(true);
        head.rightText.set("保存");
        head.back = v -> ran.add("back");
        head.click = v -> ran.add("click");
        binding.setHead(head);
        // Bindings apply lazily; forcing them now lets the asserts see the set values.
        binding.executePendingBindings();

        assertEquals("解析", binding.tvTitle.getText().toString());
        assertEquals("保存", binding.tvRight.getText().toString());
        assertEquals(View.VISIBLE, binding.tvRight.getVisibility());
        // later sets on the observed fields reach the views
        head.title.set("姓名测试");
        binding.executePendingBindings();
        assertEquals("姓名测试", binding.tvTitle.getText().toString());

        // performClick returns true only when a click listener is attached, so these asserts show
        // that the listeners were bound. The list then shows which ones ran and in what order.
        assertTrue(binding.ivBack.performClick());
        assertTrue(binding.tvRight.performClick());
        assertEquals(List.of("back", "click"), ran);
    }
}
