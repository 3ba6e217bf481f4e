/*
 * Creates data binding objects for this app's layouts. A static table turns each of 32 layout
 * resource ids into an index from 1 to 32. getDataBinder switches on that index, checks the root
 * view's tag and constructs the matching binding class. getLayoutId works the other way, from a
 * root tag back to a layout id, and accepts only layouts that are in the same table. Layouts
 * missing from the table yield null or 0, and collectDependencies names the base adapters mapper
 * as a further mapper for the library to consult. The table is filled once in the static
 * initializer and only read after that, so the lookup and every switch case must stay in step.
 */
package aili.we.zal.engthchar.xa;

import aili.we.zal.engthchar.xa.binding.BaziInfoEditBinding;
import aili.we.zal.engthchar.xa.binding.BaZiFragmentBinding;
import aili.we.zal.engthchar.xa.binding.BaZiInfoFragmentBinding;
import aili.we.zal.engthchar.xa.binding.CommemorationInfoBindingImpl;
import aili.we.zal.engthchar.xa.binding.CommemorationItemBinding;
import aili.we.zal.engthchar.xa.binding.LayoutDateBindingImpl;
import aili.we.zal.engthchar.xa.binding.DateTuisuanBindingImpl;
import aili.we.zal.engthchar.xa.binding.DreamClickBinding;
import aili.we.zal.engthchar.xa.binding.DreamItemBindingImpl;
import aili.we.zal.engthchar.xa.binding.DreamSearchItemBindingImpl;
import aili.we.zal.engthchar.xa.binding.DrawLotResultBindingImpl;
import aili.we.zal.engthchar.xa.binding.HeadRecyclerBindingImpl;
import aili.we.zal.engthchar.xa.binding.HolidayGongzhongBindingImpl;
import aili.we.zal.engthchar.xa.binding.ItemBaZiBindingImpl;
import aili.we.zal.engthchar.xa.binding.ItemBaziSuanmingBinding;
import aili.we.zal.engthchar.xa.binding.ItemJieqiBindingImpl;
import aili.we.zal.engthchar.xa.binding.ItemNameTestBindingImpl;
import aili.we.zal.engthchar.xa.binding.MonthSelectItemBindingImpl;
import aili.we.zal.engthchar.xa.binding.ItemYearFortuneBindingImpl;
import aili.we.zal.engthchar.xa.binding.LayoutDrawLotBindingImpl;
import aili.we.zal.engthchar.xa.binding.LayoutHeadBindingImpl;
import aili.we.zal.engthchar.xa.binding.ListContentBindingImpl;
import aili.we.zal.engthchar.xa.binding.MingPanBinding;
import aili.we.zal.engthchar.xa.binding.NameTestBindingImpl;
import aili.we.zal.engthchar.xa.binding.SearchHeadBindingImpl;
import aili.we.zal.engthchar.xa.binding.StringItemBindingImpl;
import aili.we.zal.engthchar.xa.binding.TabHeadBindingImpl;
import aili.we.zal.engthchar.xa.binding.TabsBindingImpl;
import aili.we.zal.engthchar.xa.binding.VLineTextBinding;
import aili.we.zal.engthchar.xa.binding.VlineTextBindingImpl;
import aili.we.zal.engthchar.xa.binding.WebInfoBindingImpl;
import aili.we.zal.engthchar.xa.binding.WuXingRecyclerBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the internal indices used below
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
    // means "not handled" in getDataBinder and getLayoutId. Each index must be used once and must
    // match its own case. If two layouts shared index 5, a view of the second layout would be
    // checked against "layout/activity_commemoration_info_0" and would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bazi_info_edit, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bazi_suanming, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baziinfo, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commemoration, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commemoration_info, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawlots, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawlots_info, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_info, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dream_search, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_holiday, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_test, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name_test_info, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time, 13);
    // The order of these puts only decides which index each layout gets. SparseIntArray keeps its
    // keys sorted, so lookups do not depend on insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bazi_suanming, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commemoration, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_search, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dream_search_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_holiday_gongzhong, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jieqi, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_select, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_name_test, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year_fortune, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_baziinfo, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_jiange, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_tuisuan, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dream_click, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suanming_bazi_mingli, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suanming_bazi_mingpan, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suanming_bazi_shengchen, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suanming_bazi_wuxing, 31);
    // Adding a layout needs a new index here and a matching case in getDataBinder. The capacity
    // of 32 is only an initial size, so exceeding it still works.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vline_text, 32);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. The data binding library also consults
    // each mapper returned here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId gives 0 and skips straight to the final return null without reading the
    // view's tag. A layout that was never put in the static table therefore never needs a tagged
    // view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for handled layouts, and it must be non-null before any case compares
      // it. A missing tag is reported with RuntimeException rather than with the per-case
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". Any other value throws
      // IllegalArgumentException with the received tag, including the tag of a different handled
      // layout. For example, layout_head with tag "layout/layout_head_0" gives
      // LayoutHeadBindingImpl, while "layout/layout_head_1" throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_bazi_info_edit_0".equals(tag)) {
            // The binding class for a layout does not follow the layout's name, so only these
            // cases define the pairing. For example, activity_bazi_info_edit gets
            // BaziInfoEditBinding, while activity_commemoration further down gets
            // HeadRecyclerBindingImpl. Changing which class a case constructs changes the binding
            // that every inflation of that layout receives.
            return new BaziInfoEditBinding(bindingComponent, view);
          }
          // The message names the expected layout and shows the received tag. For example,
          // "layout/item_jieqi_0" arriving with the id of item_name_test produces "The tag for
          // item_name_test is invalid. Received: layout/item_jieqi_0".
          throw new IllegalArgumentException("The tag for activity_bazi_info_edit is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_bazi_suanming_0".equals(tag)) {
            return new BaZiFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bazi_suanming is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_baziinfo_0".equals(tag)) {
            return new BaZiInfoFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_baziinfo is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_commemoration_0".equals(tag)) {
            return new HeadRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commemoration is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_commemoration_info_0".equals(tag)) {
            return new CommemorationInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commemoration_info is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_drawlots_0".equals(tag)) {
            return new LayoutDrawLotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawlots is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_drawlots_info_0".equals(tag)) {
            return new DrawLotResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawlots_info is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_dream_info_0".equals(tag)) {
            return new WebInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_info is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_dream_search_0".equals(tag)) {
            return new SearchHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_search is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_holiday_0".equals(tag)) {
            return new TabHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_name_test_0".equals(tag)) {
            return new NameTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_test is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_name_test_info_0".equals(tag)) {
            return new ListContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_name_test_info is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_time_0".equals(tag)) {
            return new TabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_bazi_suanming_0".equals(tag)) {
            return new ItemBaziSuanmingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bazi_suanming is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_commemoration_0".equals(tag)) {
            return new CommemorationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_commemoration is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_dream_search_0".equals(tag)) {
            // item_dream_search gets DreamClickBinding, while layout_dream_click in case 26 gets
            // DreamItemBindingImpl. The class names cross over between these two layouts, so keep
            // each one with the case shown here.
            return new DreamClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_search is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_dream_search_item_0".equals(tag)) {
            return new DreamSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dream_search_item is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_holiday_gongzhong_0".equals(tag)) {
            return new HolidayGongzhongBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_holiday_gongzhong is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_jieqi_0".equals(tag)) {
            return new ItemJieqiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_jieqi is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/item_month_select_0".equals(tag)) {
            return new MonthSelectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_month_select is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_name_test_0".equals(tag)) {
            return new ItemNameTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_name_test is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_year_fortune_0".equals(tag)) {
            return new ItemYearFortuneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_year_fortune is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_baziinfo_0".equals(tag)) {
            // layout_baziinfo gets ItemBaZiBindingImpl, which is not the same as case 3, where
            // activity_baziinfo gets BaZiInfoFragmentBinding. The two layout names differ only in
            // their prefix, so check which case you are editing.
            return new ItemBaZiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_baziinfo is invalid. Received: " + tag);
        }
        // Cases 24 and 25 pair two date layouts with LayoutDateBindingImpl and
        // DateTuisuanBindingImpl. Swapping them would bind each layout with the other's class.
        case  24: {
          if("layout/layout_date_jiange_0".equals(tag)) {
            return new LayoutDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_jiange is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/layout_date_tuisuan_0".equals(tag)) {
            return new DateTuisuanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_tuisuan is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/layout_dream_click_0".equals(tag)) {
            return new DreamItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dream_click is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/layout_head_0".equals(tag)) {
            return new LayoutHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_head is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/layout_suanming_bazi_mingli_0".equals(tag)) {
            // layout_suanming_bazi_mingli binds as VLineTextBinding.
            // layout_suanming_bazi_shengchen in case 30 binds as VlineTextBindingImpl, and
            // layout_vline_text in case 32 binds as StringItemBindingImpl. The VLine and Vline
            // classes differ only in capitalisation, so a change here must name the class exactly.
            return new VLineTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_suanming_bazi_mingli is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/layout_suanming_bazi_mingpan_0".equals(tag)) {
            return new MingPanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_suanming_bazi_mingpan is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/layout_suanming_bazi_shengchen_0".equals(tag)) {
            return new VlineTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_suanming_bazi_shengchen is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/layout_suanming_bazi_wuxing_0".equals(tag)) {
            return new WuXingRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_suanming_bazi_wuxing is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/layout_vline_text_0".equals(tag)) {
            return new StringItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_vline_text is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when localizedLayoutId is 0. Every index from 1 to 32 has a case
    // that either returns or throws, and the switch has no default. An unhandled layout id is
    // therefore the only way this overload returns null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a root tag "layout/<layout name>_0" of a handled layout, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Both ends are checked before substring is called. A tag that starts with "layout/" and ends
    // with "_0" has at least 9 characters, because the '/' and the '_' cannot be the same
    // character. So substring(7, length - 2) never gets a start index past its end, and
    // "layout/_0" gives an empty name.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The 7 skips "layout/" and the 2 drops "_0". For example, "layout/item_jieqi_0" becomes
      // "item_jieqi", and the static int field of that name in R.layout is read by reflection with
      // getInt(null). A name with no such field throws NoSuchFieldException, which is caught
      // below.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout that exists in R.layout but is not in the table returns 0 even though its field
      // was found. activity_main, used by MainActivity, is one such layout.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The bindings number their variables per class (2 is bazi in one, drawLot in another), so no
   * single id-to-name table exists.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
