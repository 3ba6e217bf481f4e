/*
 * Binds a BaZiBean, a Head and an ActionHandler to the BaZi profile edit screen. Setters and
 * observable changes OR bits into mDirtyFlags and request a rebind, and executeBindings copies and
 * clears the flags under the lock, then refreshes only the views whose masks match. bean.name and
 * bean.date are watched through slots 0 and 1, so later sets on them update the texts, while the
 * inverse listener writes typed names back into bean.name. The included head layout is
 * invalidated, checked and bound together with this one.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaziInfoEditActivity;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of activity_bazi_info_edit: the name is bound both ways to bean.name, the date shows
 * bean.date and opens the picker through the handler, the save button calls onSave. Dirty bits:
 * 1 name field, 2 date field, 4 bean, 8 head, 16 actionHandler, 32 full rebind.
 */
public class BaziInfoEditBinding extends ViewDataBinding {
    /**
     * Seven binding slots: index 0 is the root, 1 to 3 the bound views, 4 the included head, and 5
     * and 6 the views that only have ids; these indices must match the casts in the private
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The layout_head include inside the root (index 0) lands in slot 4 as a
        // LayoutHeadBinding.
        sIncludes.setIncludes(0, new String[]{"layout_head"}, new int[]{4}, new int[]{R.layout.layout_head});
        sViewsWithIds.put(R.id.genderGroup, 5);
        sViewsWithIds.put(R.id.rb_tuisuan01, 6);
    }

    public final RadioGroup genderGroup;
    public final RadioButton maleRadio;
    public final TextView saveButton;
    private final LayoutHeadBinding layoutHead;
    private final EditText etName;
    private final TextView tvDate;

    private BaZiBean bean;
    private Head head;
    private BaziInfoEditActivity.ActionHandler actionHandler;
    private long mDirtyFlags = -1L;

    private final InverseBindingListener etNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typing writes the text back into bean.name.
            if (bean != null) {
                bean.name.set(TextViewBindingAdapter.getTextString(etName));
            }
        }
    };

    public BaziInfoEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaziInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching registrations 0 and 1 in executeBindings
        // and the slot check in onFieldChange.
        super(bindingComponent, root, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.saveButton = (TextView) bindings[3];
        this.saveButton.setTag(null);
        this.layoutHead = (LayoutHeadBinding) bindings[4];
        setContainedBinding(this.layoutHead);
        this.genderGroup = (RadioGroup) bindings[5];
        this.maleRadio = (RadioButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of ORing replaces the starting -1, and since 0x20 is in every
            // section mask, the next pass rebinds every view and attaches the listeners.
            mDirtyFlags = 0x20L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head counts as pending here too.
        return layoutHead.hasPendingBindings();
    }

    public void setBean(BaZiBean bean) {
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setHead(Head head) {
        this.head = head;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setActionHandler(BaziInfoEditActivity.ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 1: setActionHandler((BaziInfoEditActivity.ActionHandler) variable); return true;
        case 2: setBean((BaZiBean) variable); return true;
        case 4: setHead((Head) variable); return true;
        default: return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 watches bean.name and slot 1 bean.date; field id 0 is an ObservableField's set.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaZiBean bean = this.bean;
        final BaziInfoEditActivity.ActionHandler handler = this.actionHandler;
        // 0x25 covers name, bean and full rebind: typing into etName sets bean.name, onFieldChange
        // adds 0x1, and this block rereads the name.
        if ((dirtyFlags & 0x25L) != 0) {
            ObservableField<String> name = bean != null ? bean.name : null;
            // Moves slot 0's listener to the current bean's name, or drops it when bean is null,
            // so an earlier bean stops triggering rebinds.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.etName, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ObservableField<String> date = bean != null ? bean.date : null;
            updateRegistration(1, date);
            TextViewBindingAdapter.setText(this.tvDate, date != null ? date.get() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutHead.setHead(head);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null handler clears both click listeners instead of leaving old ones attached.
            this.tvDate.setOnClickListener(handler == null ? null : v -> handler.onDateClick());
            this.saveButton.setOnClickListener(handler == null ? null : v -> handler.onSave());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text watcher is attached only on a full rebind (0x20), so setting a new bean
            // adds no second watcher.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameTextChanged);
        }
        // Runs the included head's pending bindings after this layout's own.
        executeBindingsOn(this.layoutHead);
    }
}
