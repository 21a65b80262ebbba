/*
 * Fills a record row's text views from an apprentice record. setApprenticeRecord or setVariable
 * stores the record and marks it dirty, requestRebind schedules a pass, and executeBindings reads
 * location, active time and name from the record and writes them to three text views. Bit 0x1
 * means the record changed and bit 0x2 means a full refresh; both lead to the same update.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

public class ApprenticeRecordBinding extends ApprenticeRecordItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 4 to 9 come from view ids. Slots 1 to 3 hold the views that carry expressions,
        // which are found through their binding tags, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_user_photo, 4);
        viewsWithIds.put(R.id.tv_relation, 5);
        viewsWithIds.put(R.id.tv_describe, 6);
        viewsWithIds.put(R.id.tv_price, 7);
        viewsWithIds.put(R.id.tv1, 8);
        viewsWithIds.put(R.id.line, 9);
    }

    private long dirtyFlags = -1;

    public ApprenticeRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root, the three expression views and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ApprenticeRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (View) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextViewDrawable) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        // Clears the binding tags on the three expression views once mapBindings has found them.
        this.moneyText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id IntConstants.SECOND_VALUE is accepted. The value is cast to the record type,
        // so an object of another type throws ClassCastException, while null is stored as no
        // record. Any other id returns false and leaves the binding unchanged.
        if (IntConstants.SECOND_VALUE == variableId) {
            setApprenticeRecord((MAARecordBean.DataBean.ApprenticeRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setApprenticeRecord(@Nullable MAARecordBean.DataBean.ApprenticeRecordListBean apprenticeRecord) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new record.
        this.mApprenticeRecord = apprenticeRecord;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the property with this id changed.
        notifyPropertyChanged(IntConstants.SECOND_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once so the whole pass uses one record, even if another thread sets a new one
        // meanwhile.
        MAARecordBean.DataBean.ApprenticeRecordListBean apprenticeRecord = this.mApprenticeRecord;
        String locationApprenticeRecord = null;
        String dateApprenticeRecord = null;
        String userNameApprenticeRecord = null;

        // The mask 0x3 covers both bits. After setApprenticeRecord alone the flags are 0x1, and
        // 0x1 & 0x3 = 1; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either case updates
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null record the three strings stay null, so the text views are cleared.
                if (apprenticeRecord != null) {
                    // read apprenticeRecord.location
                    locationApprenticeRecord = apprenticeRecord.getLocation();
                    // read apprenticeRecord.activeTime
                    dateApprenticeRecord = apprenticeRecord.getActiveTime();
                    // read apprenticeRecord.name
                    userNameApprenticeRecord = apprenticeRecord.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // moneyText receives the location, countText the active time and dateText the name.
            TextViewBindingAdapter.setText(this.moneyText, locationApprenticeRecord);
            TextViewBindingAdapter.setText(this.countText, dateApprenticeRecord);
            TextViewBindingAdapter.setText(this.dateText, userNameApprenticeRecord);
        }
    }
}
