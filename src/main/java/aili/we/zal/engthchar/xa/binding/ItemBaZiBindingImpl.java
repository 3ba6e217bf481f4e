/*
 * Binds one BaZiBean to an item's name, birth date and sex views, each shown after a fixed label.
 * setBazi or setVariable marks the bean dirty and asks for a rebind, and executeBindings later
 * rewrites only the views whose inputs changed. The bean's date and name are observable fields,
 * registered as local fields 0 and 1, so a later set() on either comes back through onFieldChange,
 * sets bit 0 or 1 and schedules another pass.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;

import android.view.View;

public class ItemBaZiBindingImpl extends ItemBaZiBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 0 to 3 of the bindings array come from tagged views in the layout; the update view
     * has only an id, so it is mapped here to index 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvUpdate, 4);
    }
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvBirth;
    private final android.widget.TextView tvSex;
    // bit 0: local field 0 changed, bit 1: local field 1 changed, bit 2: bazi changed, bit 3: full rebind
    private long mDirtyFlags = -1L;
    public ItemBaZiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaZiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot each for the date and name observables.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        this.layoutRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvBirth = (android.widget.TextView) bindings[2];
        this.tvBirth.setTag(null);
        this.tvSex = (android.widget.TextView) bindings[3];
        this.tvSex.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are written even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBazi(BaZiBean Bazi) {
        this.bazi = Bazi;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is whatever executeBindings registers with updateRegistration(0, ...),
        // which is date; field 1 is name.
        switch (localFieldId) {
            case 0 :
                return onDateChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDateChange(
            androidx.databinding.ObservableField<java.lang.String>  modelDate
            , int fieldId) {
        // Field id 0 is the whole-object change an ObservableField sends on set(); any other id is
        // ignored and reported as unhandled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChange(
            androidx.databinding.ObservableField<java.lang.String>  modelName
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setBazi((BaZiBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableField<java.lang.String> modelDate = null;
        java.lang.String modelSexJavaLangString = null;
        boolean modelSex = false;
        BaZiBean modelBazi = this.bazi;
        String modelDateDataJavaLangString = null;
        String modelNameDataJavaLangString = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is date changed, bean changed or full rebind. Example: a new date value
            // sets only 0x1, so 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, and
            // only tvBirth is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (modelBazi != null) {
                        modelDate = modelBazi.date;
                    }
                    // Re-registering on each pass moves the listener to the current bean's date
                    // field; with no bean the field is null and nothing is observed.
                    updateRegistration(0, modelDate);

                    if (modelDate != null) {
                        modelDateDataJavaLangString = modelDate.get();
                    }

                // A missing bean or date still yields the label, followed by the text null through
                // string concatenation.
                modelDateDataJavaLangString = ("出生时间："+modelDateDataJavaLangString);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // A missing bean counts as sex 0.
                modelSex = (modelBazi != null ? modelBazi.sex : 0) == 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelSex) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // sex 0 is shown as female
                modelSexJavaLangString = "性别：" + (modelSex ? "女" : "男");
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (modelBazi != null) {
                        modelName = modelBazi.name;
                    }
                    updateRegistration(1, modelName);

                    if (modelName != null) {
                        modelNameDataJavaLangString = modelName.get();
                    }

                modelNameDataJavaLangString = ("姓名："+modelNameDataJavaLangString);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNameDataJavaLangString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, modelSexJavaLangString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirth, modelDateDataJavaLangString);
        }
    }
}
