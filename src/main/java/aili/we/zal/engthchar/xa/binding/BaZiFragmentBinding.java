/*
 * Binds the BaZi screen's data to its views. A Head goes to the header include, the BaZiBean's
 * date and name ObservableFields and its sex feed two text views, and seven strings fill four
 * included section bindings. Setters and field listeners record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, recomputes only the
 * affected texts and pushes them, then runs each include's pending work. hasPendingBindings
 * reports work in this binding or in any include.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the BaZi screen: a header include plus four included sections under llBazi. Dirty
 * bits: 1 date field, 2 name field, 4 mingPanTitle, 8 head, 16 bazi, 32 wuXingTitle, 64 info, 128
 * analysis, 256 numerologyTitle, 1024 title, 2048 full invalidation.
 */
public class BaZiFragmentBinding extends BaZiBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Ten slots shared with mapBindings below: 0 is the root llContent, 1 and 2 the name and
        // birth-time text views, 3 llBazi, 4 the header include, 5 to 8 the four section includes
        // in the order listed, and 9 tvUpdate, found by its id. The constructor casts depend on
        // this order.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"layout_head"}, new int[]{4}, new int[]{R.layout.layout_head});
        INCLUDES.setIncludes(3, new String[]{"layout_suanming_bazi_shengchen", "layout_suanming_bazi_mingpan", "layout_suanming_bazi_wuxing", "layout_suanming_bazi_mingli"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.layout_suanming_bazi_shengchen, R.layout.layout_suanming_bazi_mingpan, R.layout.layout_suanming_bazi_wuxing, R.layout.layout_suanming_bazi_mingli});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvUpdate, 9);
    }
    /**
     * Pending-work bits as listed in the class comment. Setters and field listeners write them
     * under the instance lock, and executeBindings takes and clears them under the same lock.
     */
    private long mDirtyFlags;

    private final LayoutHeadBinding layoutHead;
    private final LinearLayout llContent;
    private final TextView tvNameSex;
    private final TextView tvBirthTime;
    private final LinearLayout llBazi;
    private final VlineTextBaseBinding layoutShengChen;
    private final VLineTextListBaseBinding layoutMingPan;
    private final RecyclerVlineBaseBinding layoutWuXing;
    private final VLineTextBindingBase layoutMingLi;

    public BaZiFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private BaZiFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots: slot 0 holds the bean's date field and slot 1 its name field, both
        // filled by updateRegistration in executeBindings.
        super(component, view, 2, (TextView) bindings[9]);
        // All bits stay set until invalidateAll, called last, replaces this with the 2048
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        this.layoutHead = (LayoutHeadBinding) bindings[4];
        this.setContainedBinding(this.layoutHead);
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.tvNameSex = (TextView) bindings[1];
        this.tvNameSex.setTag(null);
        this.tvBirthTime = (TextView) bindings[2];
        this.tvBirthTime.setTag(null);
        this.llBazi = (LinearLayout) bindings[3];
        this.llBazi.setTag(null);
        this.layoutShengChen = (VlineTextBaseBinding) bindings[5];
        this.setContainedBinding(this.layoutShengChen);
        this.layoutMingPan = (VLineTextListBaseBinding) bindings[6];
        this.setContainedBinding(this.layoutMingPan);
        this.layoutWuXing = (RecyclerVlineBaseBinding) bindings[7];
        this.setContainedBinding(this.layoutWuXing);
        this.layoutMingLi = (VLineTextBindingBase) bindings[8];
        this.setContainedBinding(this.layoutMingLi);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0. fieldId 0 is the whole-object notice ObservableField
     * sends on set, so only that notice marks bit 1. It then returns true so the framework
     * schedules a rebind; other ids are ignored.
     */
    private boolean onChangeDateField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1 counterpart: marks bit 2, which apart from the combined 2067 check only the
     * name-and-sex mask 2066 reacts to.
     */
    private boolean onChangeNameField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }

        this.layoutHead.invalidateAll();
        this.layoutShengChen.invalidateAll();
        this.layoutMingPan.invalidateAll();
        this.layoutWuXing.invalidateAll();
        this.layoutMingLi.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration: 0 for the date field, 1 for
        // the name field.
        switch(localFieldId) {
        case 0:
            return this.onChangeDateField((ObservableField)object, fieldId);
        case 1:
            return this.onChangeNameField((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Stores the bean, sets bit 16, notifies with variable id 2 (the id setVariable maps to this
     * setter) and schedules executeBindings. Bit 16 is in both the date mask 2065 and the name
     * mask 2066, so a new bean moves both field registrations and rebuilds both text views.
     */
    @Override
    public void setBazi(BaZiBean bazi) {
        this.bazi = bazi;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 8 falls only in the header mask, so setHead touches nothing but layoutHead.
     */
    @Override
    public void setHead(Head head) {
        this.head = head;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Each string setter repeats this pattern with its own bit and id. The 256 here, for instance,
     * reaches only the MingLi title mask 2304.
     */
    @Override
    public void setNumerologyTitle(String numerologyTitle) {
        this.numerologyTitle = numerologyTitle;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setMingPanTitle(String mingPanTitle) {
        this.mingPanTitle = mingPanTitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setWuXingTitle(String wuXingTitle) {
        this.wuXingTitle = wuXingTitle;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAnalysis(String analysis) {
        this.analysis = analysis;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 2: setBazi((BaZiBean) variable); return true;
        case 4: setHead((Head) variable); return true;
        case 6: setNumerologyTitle((String) variable); return true;
        case 8: setMingPanTitle((String) variable); return true;
        case 10: setTitle((String) variable); return true;
        case 11: setInfo((String) variable); return true;
        case 16: setWuXingTitle((String) variable); return true;
        case 17: setAnalysis((String) variable); return true;
        default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mingPanTitle = this.mingPanTitle;
        Head head = this.head;
        BaZiBean bazi = this.bazi;
        String wuXingTitle = this.wuXingTitle;
        String info = this.info;
        String analysis = this.analysis;
        String numerologyTitle = this.numerologyTitle;
        String numerology = this.numerology;
        String title = this.title;

        String nameView = null;
        String birthTime = null;

        // 2067 = 2048 | 16 | 2 | 1: the bean work is skipped unless a full refresh, a new bean, or
        // a date or name change is pending.
        if ((dirtyFlags & 2067L) != 0L) {
            if ((dirtyFlags & 2065L) != 0L) {
                ObservableField<String> dateField = null;
                if (bazi != null) {
                    dateField = bazi.date;
                }
                // Re-registering on each pass moves the slot-0 listener to the current bean's date
                // field; with a null bean nothing stays registered in that slot.
                this.updateRegistration(0, dateField);
                // With a null bean, or a field holding null, string concatenation appends the text
                // null after the label.
                birthTime = "出生时间：" + (dateField != null ? dateField.get() : null);
            }

            if ((dirtyFlags & 2066L) != 0L) {
                // sexInt keeps 0 when bazi is null, so a missing bean is also shown with the
                // female sign.
                int sexInt = 0;
                ObservableField<String> nameField = null;
                if (bazi != null) {
                    sexInt = bazi.sex;
                    nameField = bazi.name;
                }

                this.updateRegistration(1, nameField);
                // sex 0 is shown as female
                boolean sexBool = sexInt == 0;
                if (sexBool) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
                String name = null;
                if (nameField != null) {
                    name = nameField.get();
                }
                String sex = sexBool ? "女" : "男";
                nameView = "姓名：" + name + "  " + "性别：" + sex;
            }
        }

        // Each remaining mask is 2048 plus the bit of one setter, e.g. 3072 = 2048 | 1024 for
        // title.
        if ((dirtyFlags & 2056L) != 0L) {
            this.layoutHead.setHead(head);
        }

        if ((dirtyFlags & 2066L) != 0L) {
            // Uses the same 2066 mask as the block that builds nameView, so the string written is
            // always the one just computed.
            TextViewBindingAdapter.setText(this.tvNameSex, nameView);
        }

        if ((dirtyFlags & 2065L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBirthTime, birthTime);
        }

        if ((dirtyFlags & 3072L) != 0L) {
            this.layoutShengChen.setFirstText(title);
        }

        if ((dirtyFlags & 2112L) != 0L) {
            this.layoutShengChen.setSecondText(info);
        }

        if ((dirtyFlags & 2052L) != 0L) {
            this.layoutMingPan.setTitle(mingPanTitle);
        }

        if ((dirtyFlags & 2080L) != 0L) {
            this.layoutWuXing.setFirstText(wuXingTitle);
        }

        if ((dirtyFlags & 2176L) != 0L) {
            this.layoutWuXing.setSecondText(analysis);
        }

        if ((dirtyFlags & 2304L) != 0L) {
            this.layoutMingLi.setTitle(numerologyTitle);
        }

        if ((dirtyFlags & 2560L) != 0L) {
            this.layoutMingLi.setContent(numerology);
        }

        // Each include's pending bindings run only after this pass has set its inputs, so the
        // includes show the values just pushed.
        ViewDataBinding.executeBindingsOn(this.layoutHead);
        ViewDataBinding.executeBindingsOn(this.layoutShengChen);
        ViewDataBinding.executeBindingsOn(this.layoutMingPan);
        ViewDataBinding.executeBindingsOn(this.layoutWuXing);
        ViewDataBinding.executeBindingsOn(this.layoutMingLi);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutHead.hasPendingBindings()) {
            return true;
        } else if (this.layoutShengChen.hasPendingBindings()) {
            return true;
        } else if (this.layoutMingPan.hasPendingBindings()) {
            return true;
        } else if (this.layoutWuXing.hasPendingBindings()) {
            return true;
        } else if (this.layoutMingLi.hasPendingBindings()) {
            return true;
        } else { return false; }
    }
}
