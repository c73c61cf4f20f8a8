// Stand-in for NumberPickerView (cn.com.cesgroup.numpickerview): a "-" [number] "+" stepper bounded by
// its minimum, its maximum and the inventory, warning the listener at each bound.
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPickerView extends LinearLayout {
    private final EditText input;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    private OnClickInputListener listener;

    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);
        void onWarningMinInput(int minValue);
        void onWarningMaxInput(int maxValue);
    }

    public interface OnInputNumberListener extends TextWatcher {
}

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(input);
        addView(plus);
        minus.setOnClickListener(v -> step(-1));
        plus.setOnClickListener(v -> step(1));
        setCurrentNum(minValue);
    }

    private int current() {
        try {
            return Integer.parseInt(input.getText().toString());
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    private void step(int delta) {
        int next = current() + delta;
        if (next < minValue) {
            if (listener != null) listener.onWarningMinInput(minValue);
        } else if (next > inventory && inventory <= maxValue) {
            if (listener != null) listener.onWarningForInventory(inventory);
        } else if (next > maxValue) {
            if (listener != null) listener.onWarningMaxInput(maxValue);
        } else {
            setCurrentNum(next);
        }
    }

    public NumberPickerView setCurrentNum(int num) {
        input.setText(String.valueOf(num));
        return this;
    }

    public NumberPickerView setMinDefaultNum(int min) {
        minValue = min;
        return this;
    }

    public NumberPickerView setMaxValue(int max) {
        maxValue = max;
        return this;
    }

    public NumberPickerView setCurrentInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        this.listener = listener;
        return this;
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        input.addTextChangedListener(listener);
        return this;
    }
}
