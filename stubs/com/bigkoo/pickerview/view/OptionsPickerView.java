package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** Stands in for Android-PickerView's OptionsPickerView: two linked wheels of options. */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int submitColor,
                             int cancelColor, int titleColor, int textColorCenter) {
        super(context, title, submitColor, cancelColor, titleColor, textColorCenter);
        this.listener = listener;
        first = addWheel();
        second = addWheel();
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(second, options2Items == null ? null : options2Items.get(newVal));
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(first, options1Items);
        fill(second, options2Items == null || options1Items.isEmpty() ? null : options2Items.get(0));
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    @Override
    protected void returnData() {
        if (listener != null) {
            // The third index is always 0 and the view is always null here, while the library
            // reports its third wheel and the view handed to show.
            listener.onOptionsSelect(first.getValue(), second.getValue(), 0, null);
        }
    }
}
