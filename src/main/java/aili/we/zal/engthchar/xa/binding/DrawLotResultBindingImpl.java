/*
 * Fills six text views from a DrawLotsBean and forwards a Head to an included head layout.
 * setDrawLot and setHead store the value, set a dirty bit and request a rebind. executeBindings
 * then snapshots the bits and updates only the matching views. The bits are 0x1 head, 0x2 drawLot
 * and 0x4 everything. No observable fields are watched, so the views change only through the
 * setters or invalidateAll.
 */
package aili.we.zal.engthchar.xa.binding;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean;
import aili.we.zal.engthchar.xa.maindata.Head;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DrawLotResultBindingImpl extends DrawLotResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        // Eight binding slots; layout_head is included inside the root view (index 0), and its
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_head"}, new int[]{7}, new int[]{R.layout.layout_head});
        sViewsWithIds = null;
    }


    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x4. It is
     * read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView qianciText;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView zhengtiText;
    @Nullable
    private final LayoutHeadBinding layoutHead;

    public DrawLotResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrawLotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so onFieldChange never has a registration to handle. Slots
        // 3, 2 and 1 become titleText, numberText and signText.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.layoutHead = (LayoutHeadBinding) bindings[7];
        setContainedBinding(this.layoutHead);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Slots 4 to 6 hold the three views that are filled straight from bean fields.
        this.qianciText = (TextView) bindings[4];
        this.qianciText.setTag(null);
        this.noteText = (TextView) bindings[5];
        this.noteText.setTag(null);
        this.zhengtiText = (TextView) bindings[6];
        this.zhengtiText.setTag(null);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        this.signText.setTag(null);

        setRootTag(root);

        // invalidate all binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 matches both masks (0x5 and 0x6), so the next pass rewrites every view
            // and forwards the head again.
            mDirtyFlags = 0x4L;
        }
        this.layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the drawLot and id 4 is the head, the same ids the setters pass to
        // notifyPropertyChanged. Any other id is rejected with false.
        switch (variableId) {
            case 2:
                setDrawLot((DrawLotsBean) variable);
                return true;
            case 4:
                setHead((Head) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setDrawLot(@Nullable DrawLotsBean drawLot) {
        this.drawLot = drawLot;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHead(@Nullable Head head) {
        this.head = head;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Head head = this.head;
        java.lang.String drawLotSignStr = null;
        DrawLotsBean drawLot = this.drawLot;
        java.lang.String drawLotNoteStr = null;
        java.lang.String drawLotZhengti = null;
        java.lang.String openBracketQianNum = null;
        java.lang.String quotedTitle = null;
        java.lang.String bracketedQianNum = null;
        java.lang.String drawLotQianci = null;

        // The composed strings are built only when the bean changed or everything is invalidated.
        // For example, qianNum 12 gives [12] for numberText, the title is wrapped between the two
        // bracket constants, and xiongJi gets the sign suffix appended.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String drawLotTitle = null;
            java.lang.String drawLotXiongJi = null;
            java.lang.String drawLotBeijing = null;
            java.lang.String drawLotQianNum = null;
            // A null bean leaves every piece null. Java string concatenation then turns each null
            // into the text null, so numberText shows [null].
            if (drawLot != null) {
                // read drawLot.title
                drawLotTitle = drawLot.title;
                // read drawLot.xiongJi
                drawLotXiongJi = drawLot.xiongJi;
                // read drawLot.beijing
                drawLotBeijing = drawLot.beijing;
                // read drawLot.zhengti
                drawLotZhengti = drawLot.zhengti;
                // read drawLot.qianNum
                drawLotQianNum = drawLot.qianNum;
                // read drawLot.qianci
                drawLotQianci = drawLot.qianci;
            }

            // opening bracket + drawLot.qianNum
            openBracketQianNum = "[" + (drawLotQianNum);
            // opening corner bracket + drawLot.title
            quotedTitle = "\u300c" + (drawLotTitle);
            // drawLot.xiongJi + sign suffix
            drawLotSignStr = drawLotXiongJi + "\u7b7e";
            // note prefix + drawLot.beijing
            drawLotNoteStr = "\u6ce8\uff1a" + (drawLotBeijing);
            // close the number bracket
            bracketedQianNum = openBracketQianNum + "]";
            // close the title bracket
            quotedTitle = quotedTitle + "\u300d";
        }
        // 0x5 means a new head or a full pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutHead.setHead(head);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // qianci and zhengti are shown unchanged; the other four views get the composed
            // strings.
            TextViewBindingAdapter.setText(this.qianciText, drawLotQianci);
            TextViewBindingAdapter.setText(this.noteText, drawLotNoteStr);
            TextViewBindingAdapter.setText(this.zhengtiText, drawLotZhengti);
            TextViewBindingAdapter.setText(this.titleText, quotedTitle);
            TextViewBindingAdapter.setText(this.numberText, bracketedQianNum);
            TextViewBindingAdapter.setText(this.signText, drawLotSignStr);
        }
        // The included head binding runs its own pending work after the head has been forwarded.
        executeBindingsOn(layoutHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
